/*
 * Drives the account screens under Robolectric against the local backend. Each flow builds a real
 * activity, types into its views and taps them, then uses await to wait for fragments, toasts or
 * network answers. The login field holds the LoginActivity built by enter; step reads its fragment
 * manager to find the current step, and the flows wait on its isFinishing. Fresh phones come from
 * newPhone and register, and SMS codes come from BackendServer.lastSmsCode, so tests share one
 * server but never share an account.
 */
package com.garrovia.ld.dahuangfeng;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garrovia.ld.dahuangfeng.base.MyApplication;
import com.garrovia.ld.dahuangfeng.base.callback.LoadCallback;
import com.garrovia.ld.dahuangfeng.model.HttpResResponse;
import com.garrovia.ld.dahuangfeng.util.Navigator;
import com.garrovia.ld.dahuangfeng.util.UrlConstants;
import com.garrovia.ld.dahuangfeng.view.login.IsLoginService;
import com.garrovia.ld.dahuangfeng.view.login.LoginActivity;
import com.garrovia.ld.dahuangfeng.view.login.LoginStartFragment;
import com.garrovia.ld.dahuangfeng.view.login.MessageFragment;
import com.garrovia.ld.dahuangfeng.view.login.PasswordFragment;
import com.garrovia.ld.dahuangfeng.view.login.VerificationFragment;
import com.garrovia.ld.dahuangfeng.view.menu.main.MainTabActivity;
import com.garrovia.ld.dahuangfeng.view.menu.shezhi.SheZhiActivity;
import com.garrovia.ld.dahuangfeng.view.menu.start.FragAdapter;
import com.garrovia.ld.dahuangfeng.view.menu.start.StartActivity;
import com.garrovia.ld.dahuangfeng.view.menu.start.ViewPaterActivity;
import com.garrovia.ld.dahuangfeng.widget.DragSeekBarView;
import com.lzy.okgo.OkGo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.SocketTimeoutException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import server.BackendServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Splash, guide, password and SMS login, register, forgot password, logout, and the checks they rest on. */
public class AccountJobsTest extends AppTest {

    /**
     * The activity most recently built by enter. step and login::isFinishing both read it, so
     * enter must run before either of them.
     */
    LoginActivity login;

    @Test
    public void splashStartsTheServiceAndAfterOneSecondOpensTheGuideOnceThenTheMainScreen() {
        // The splash runs twice in one test: the first launch must open the guide and the second
        // the main screen, which is how the guide being shown only once is checked.
        for (Class<?> next : new Class<?>[]{ViewPaterActivity.class, MainTabActivity.class}) {
            StartActivity splash = Robolectric.buildActivity(StartActivity.class).setup().get();
            assertEquals(IsLoginService.class.getName(), shadowOf(splash).getNextStartedService().getComponent().getClassName());
            // 900 ms followed by 100 ms brackets the one-second delay: nothing may start before
            // it, and the next screen must start at it.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(900));
            assertNull(shadowOf(splash).getNextStartedActivity());
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            assertEquals(next.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
            assertTrue(splash.isFinishing());
        }
    }

    @Test
    public void guideHasThreePagesEachWithAVisibleCurrentDotAndTheLastOpensTheMainScreen() {
        ViewPaterActivity guide = Robolectric.buildActivity(ViewPaterActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        for (int page = 0; page < 3; page++) {
            // The page is switched without animation, and the looper is idled so the pager has
            // settled on the page before the dots are read.
            pager.setCurrentItem(page, false);
            shadowOf(getMainLooper()).idle();
            List<Integer> dots = new ArrayList<>();
            // The Canvas subclass records each circle's paint colour instead of drawing it, so the
            // test sees the colours onDraw picked, one per page.
            guide.findViewById(R.id.indicator).draw(new Canvas() {
                @Override
                public void drawCircle(float cx, float cy, float radius, Paint paint) {
                    dots.add(paint.getColor());
                }
            });
            assertEquals(3, dots.size());
            View shown = ((FragAdapter) pager.getAdapter()).getItem(page).getView();
            // The current page's dot must differ from that page's background colour, otherwise it
            // would not be visible on that page.
            assertNotEquals(((ColorDrawable) shown.getBackground()).getColor(), (int) dots.get(page));
        }
        click(guide, R.id.img_gogogo);
        assertEquals(MainTabActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void passwordLoginFromTheMainScreenShowsTheUserInTheDrawer() throws Exception {
        String phone = register(newPhone());
        ActivityController<MainTabActivity> main = Robolectric.buildActivity(MainTabActivity.class).setup();
        click(main.get(), R.id.layout_topBar_left);
        // The main screen is paused while the login screen it started runs, and resumed
        // afterwards, as when returning to it, before the drawer's name is read.
        main.pause();
        // The login screen is built from the intent the drawer tap actually started, so it opens
        // as the app would open it.
        enter(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), phone);
        View password = step(PasswordFragment.class);
        type(password, R.id.edit_passWord, PASSWORD);
        click(password, R.id.btn_go);
        await(login::isFinishing);
        main.resume();
        assertEquals(phone, text(main.get().findViewById(R.id.tv_userName)));
    }

    @Test
    public void smsLoginOnAnotherDeviceCountsDownFromTheServersLengthAndLogsIn() throws Exception {
        String phone = register(newPhone());
        MyApplication.getPreferences().put("Deviceid", "");   // another phone: it makes a new device id
        View start = enter(null, phone);
        // The slide bar appears only after the phone has been accepted. With the device id
        // cleared, dragging it leads to the SMS step rather than straight to the password.
        await(() -> start.findViewById(R.id.bar_view).getVisibility() == View.VISIBLE);
        drag(start);
        View message = step(MessageFragment.class);
        // "5\d" accepts any count from 50 to 59, since the timer may already have ticked once or
        // more before the text is read.
        await(() -> text(message.findViewById(R.id.tv_duanxin)).matches("5\\ds后重发"));
        type(message, R.id.edit_yanzhenma, BackendServer.lastSmsCode(phone));
        click(message, R.id.btn_go);
        await(login::isFinishing);
        assertEquals(phone, Navigator.getUser().getLogin());
    }

    @Test
    public void registerWithTheSmsCodeThenThisDeviceLogsInByPassword() {
        String phone = newPhone();
        View start = enter(null, phone);
        await(() -> start.findViewById(R.id.bar_view).getVisibility() == View.VISIBLE);
        drag(start);
        View message = step(MessageFragment.class);
        type(message, R.id.edit_yanzhenma, BackendServer.lastSmsCode(phone));
        click(message, R.id.btn_go);
        View password = step(PasswordFragment.class);
        // A phone with no account gets the password step with its button labelled 注册 after the
        // code is accepted.
        assertEquals("注册", text(password.findViewById(R.id.btn_go)));
        type(password, R.id.edit_passWord, PASSWORD);
        click(password, R.id.btn_go);
        await(login::isFinishing);
        assertEquals(phone, Navigator.getUser().getLogin());
        // Once registered from this device, the same phone goes straight from the start step to
        // the password step, and the step call fails if it does not.
        enter(null, phone);
        step(PasswordFragment.class);
    }

    @Test
    public void forgotPasswordResetsTheAccountOfThePhoneAsEditedOnceItHasOne() throws Exception {
        // other has no account until the middle of the test, which is what makes the first reset
        // attempt fail.
        String phone = register(newPhone()), other = newPhone();
        enter(null, phone);
        click(step(PasswordFragment.class), R.id.tv_wangjimima);
        View verification = step(VerificationFragment.class);
        assertEquals(phone, text(verification.findViewById(R.id.edit_phone)));
        // The phone edited here, not the one typed at login, must be the one that receives the
        // code, as the 验证码发送至 line then checks.
        type(verification, R.id.edit_phone, other);
        drag(verification);
        View message = step(MessageFragment.class);
        assertEquals("验证码发送至 " + other, text(message.findViewById(R.id.tv_dianhua)));
        type(message, R.id.edit_yanzhenma, BackendServer.lastSmsCode(other));
        click(message, R.id.btn_go);
        View password = step(PasswordFragment.class);
        assertEquals("请输入新密码", ((EditText) password.findViewById(R.id.edit_passWord)).getHint().toString());
        type(password, R.id.edit_passWord, "new456");
        click(password, R.id.btn_go);
        // A reset for an unregistered phone is refused with a toast and the password step stays
        // open. Registering other and tapping again on the same fragment then succeeds.
        awaitToast("该手机号未注册");
        register(other);
        click(password, R.id.btn_go);
        await(login::isFinishing);
        assertEquals(other, Navigator.getUser().getLogin());
    }

    @Test
    public void logoutInSettingsClearsTheUserAndBindingsAndTheDrawerShowsLoggedOut() throws Exception {
        login();
        // Both bindings are saved so that logout has something to clear. The check further down
        // concatenates both preference values, so both must be empty.
        Navigator.saveJPushBinding();
        Navigator.saveHuanXinBinding();
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        click(main, R.id.layout_sheZhi);
        // Settings is built from the intent the main screen's tap started.
        SheZhiActivity settings = Robolectric.buildActivity(SheZhiActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        click(settings, R.id.tv_remove_login);
        assertTrue(settings.isFinishing());
        assertFalse(Navigator.isLoggedIn());
        assertEquals("", MyApplication.getPreferences().getString("JiGuang") + MyApplication.getPreferences().getString("HuanXin"));
        // The drawer of the same, unrebuilt main activity must already show 未登录 after logout.
        assertEquals("未登录", text(main.findViewById(R.id.tv_userName)));
    }

    @Test
    public void inputChecksStopAWrongPhoneAnEmptyOrWrongCodeAnEarlyResendAndAnEmptyPassword() {
        // Ten digits fail the phone check before any request is made, so the toast is read at once
        // without waiting.
        View start = enter(null, "1234567890");
        assertEquals("手机号码不正确!", toast());
        String phone = newPhone();
        type(start, R.id.edit_phone, phone);
        click(start, R.id.btn_goLogin);
        await(() -> start.findViewById(R.id.bar_view).getVisibility() == View.VISIBLE);
        drag(start);
        View message = step(MessageFragment.class);
        click(message, R.id.btn_go);
        assertEquals("验证码不能为空!", toast());
        await(() -> !text(message, R.id.tv_duanxin).equals("获取验证码"));   // the countdown's timer has ticked
        click(message, R.id.layout_sendMessage);
        // A resend tap while the countdown is running is refused with a toast.
        assertEquals("别急~再等等哦", toast());
        type(message, R.id.edit_yanzhenma, "x");
        click(message, R.id.btn_go);
        // A wrong code is only rejected by the server's answer, hence awaitToast rather than an
        // immediate toast check.
        awaitToast("验证码错误");
        type(message, R.id.edit_yanzhenma, BackendServer.lastSmsCode(phone));
        click(message, R.id.btn_go);
        // Tapping with the password left empty must stop locally with a toast.
        click(step(PasswordFragment.class), R.id.btn_go);
        assertEquals("请输入密码", toast());
        // None of the refused inputs closed the login screen.
        assertFalse(login.isFinishing());
    }

    @Test
    public void failedRequestsLogOutOnAnExpiredLoginAndToastTimeoutsAndNetworkErrors() throws Exception {
        login();
        Navigator.removeSessionCookie();   // as when the server's login has expired
        // Any request that needs the login will do; it is the shared LoadCallback's failure
        // handling that logs the user out.
        OkGo.get(UrlConstants.getAllCarNosUrl).execute(callback());
        await(() -> !Navigator.isLoggedIn());
        assertEquals("用户账户异常!请重新登录!", toast());
        // Nothing is expected to listen on port 1 of the loopback address, so the connection fails
        // and the network-error toast is shown.
        OkGo.get("http://127.0.0.1:1/api/checkDeviceId").execute(callback());
        await(() -> "网络连接错误!".equals(toast()));
        // Calling onFailure directly with a timeout exception checks the timeout toast without
        // waiting for a real timeout; the call is built but never executed.
        callback().onFailure(HTTP.newCall(new Request.Builder().url(BASE).build()), null, new SocketTimeoutException("connect timed out"));
        assertEquals("网络连接超时!", toast());
    }

    /**
     * onData is left empty, so only LoadCallback's own error and session handling takes effect.
     */
    private static LoadCallback<HttpResResponse<String>> callback() {
        return new LoadCallback<HttpResResponse<String>>() {
            @Override
            protected void onData(HttpResResponse<String> response, Call call, Response rawResponse) {
            }
        };
    }

    /** Opens the login screen (from the intent the app started, or as a new one), types the phone and taps 登录. */
    private View enter(Intent intent, String phone) {
        // A null intent builds the login screen as a fresh launch; a non-null one is the intent
        // another screen started.
        login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        View start = step(LoginStartFragment.class);
        type(start, R.id.edit_phone, phone);
        click(start, R.id.btn_goLogin);
        return start;
    }

    /** The view of the newest step of the login flow once it shows. */
    private View step(Class<? extends Fragment> type) {
        // Each step fragment is tagged with its class name. It counts as shown only once its view
        // exists and it is not hidden, since earlier steps can stay added but hidden.
        await(() -> {
            Fragment step = login.getSupportFragmentManager().findFragmentByTag(type.getName());
            return step != null && step.getView() != null && !step.isHidden();
        });
        return login.getSupportFragmentManager().findFragmentByTag(type.getName()).getView();
    }

    private static void type(View step, int id, String text) {
        ((EditText) step.findViewById(id)).setText(text);
    }

    /** Slides the bar to its end and lets go. */
    private static void drag(View step) {
        DragSeekBarView bar = step.findViewById(R.id.bar_view);
        // Setting progress to max and then calling onStopTrackingTouch directly stands in for a
        // release at the end. The bar then calls its listener and resets itself to 0.
        bar.setProgress(bar.getMax());
        bar.onStopTrackingTouch(bar);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
