package com.garrovia.ld.dahuangfeng;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.SoundPool;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrovia.ld.dahuangfeng.base.MyApplication;
import com.garrovia.ld.dahuangfeng.model.GanXieFeiModel;
import com.garrovia.ld.dahuangfeng.model.MianFeiEndModel;
import com.garrovia.ld.dahuangfeng.util.EventBusUtil;
import com.garrovia.ld.dahuangfeng.util.Navigator;
import com.garrovia.ld.dahuangfeng.util.order.OrderStatusHelper;
import com.garrovia.ld.dahuangfeng.view.chewei.xinchen.XInChenJieShu_mianfei;
import com.garrovia.ld.dahuangfeng.view.chewei.xinchen.XinChenJieShu_end_pingjia;
import com.garrovia.ld.dahuangfeng.view.dialog.GanXieFeiActivityDialog;
import com.garrovia.ld.dahuangfeng.view.login.IsLoginService;
import com.garrovia.ld.dahuangfeng.view.menu.main.MainTabActivity;
import com.garrovia.ld.dahuangfeng.view.menu.start.StartActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.chat.EMClient;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

import cn.jpush.android.api.JPushInterface;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@Config(shadows = {HostGeocoder.class, BackgroundJobsTest.HostSoundPool.class})
public class BackgroundJobsTest extends AppTest {

    /** The phone's sound pool: remembers the last pool that loaded a sound, so the run can say the load is done. */
    @Implements(SoundPool.class)
    public static class HostSoundPool extends ShadowSoundPool {
        static HostSoundPool last;

        @Implementation
        protected int load(Context context, int resId, int priority) {
            last = this;
            return super.load(context, resId, priority);
        }
    }

    final Application app = RuntimeEnvironment.getApplication();

    @After
    public void stopLoops() {
        EventBusUtil.postReloadEvent();
    }

    /** The splash's service as the host runs it, then the app's password login; both bindings are then saved. */
    static void loginWithService(String phone) throws Exception {
        Robolectric.buildService(IsLoginService.class).create().startCommand(0, 1);
        OrderStatusHelper.loginByPassword(Robolectric.buildActivity(StartActivity.class).get(), PASSWORD, phone);
        await(() -> Navigator.isJPushBound() && Navigator.getChatLoginState() == 1);
    }

    static Set<Thread> timers() {
        Set<Thread> timers = new HashSet<>();
        for (Thread t : Thread.getAllStackTraces().keySet()) if (t.getName().startsWith("Timer-")) timers.add(t);
        return timers;
    }

    void push(int type, String data) {
        JsonObject message = new JsonObject();
        message.addProperty("type", type);
        message.addProperty("data", data);
        app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).addCategory(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_MESSAGE, message.toString()));
        settle();
    }

    static JsonObject call(String cookie, String path, String... params) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) form.add(params[i], params[i + 1]);
        try (Response r = HTTP.newCall(new Request.Builder().url(BASE + path).header("Cookie", cookie).post(form.build()).build()).execute()) {
            JsonObject answer = JsonParser.parseString(r.body().string()).getAsJsonObject();
            assertEquals(answer.toString(), "200", answer.get("code").getAsString());
            return answer.get("data").isJsonObject() ? answer.getAsJsonObject("data") : null;
        }
    }

    static String session(String phone) throws Exception {
        try (Response r = HTTP.newCall(new Request.Builder().url(BASE + "/api/authentication").post(new FormBody.Builder()
                .add("j_username", phone).add("j_password", PASSWORD).add("deviceId", "host").build()).build()).execute()) {
            return r.header("Set-Cookie").split(";")[0];
        }
    }

    /** The owner publishes a paid space; a new driver books it, pays with the new account's coupon and arrives. */
    static void paidTripEnded(String owner, String fee, String plate) throws Exception {
        String parking = call(session(owner), "/api/parkings", "parkingtype", "0", "totalfee", fee, "mintime", "08:00", "maxtime", "20:00",
                "city", "北京市", "gpsaddress", "东城区", "longitude", "116.40", "latitude", "39.90").get("id").getAsString();
        String driver = session(register(newPhone()));
        call(driver, "/api/createcarnos", "carnopre", "京A", "carno", plate);
        String order = call(driver, "/api/createorders", "parkingid", parking, "longitude", "116.41", "latitude", "39.91").get("id").getAsString();
        call(driver, "/api/payorders", "id", order, "paytype", "1");
        call(driver, "/api/arrive", "id", order);
    }

    @Test
    public void loginBindsPushAndChatAndLogoutStopsTheLoops() throws Exception {
        Set<Thread> before = timers();
        loginWithService(register(newPhone()));
        assertEquals("Bumblebee" + Navigator.getUser().getId(), EMClient.getInstance().getCurrentUser());
        Set<Thread> loops = timers();
        loops.removeAll(before);
        assertEquals(2, loops.size());

        Navigator.logout2();
        await(() -> loops.stream().noneMatch(Thread::isAlive));
        assertFalse(Navigator.isJPushBound());
        assertFalse(EMClient.getInstance().isLoggedInBefore());
    }

    @Test
    public void pushMessagesReachTheApp() throws Exception {
        loginWithService(register(newPhone()));
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        settle();
        while (shadowOf(app).getNextStartedActivity() != null) ;

        push(2, null);
        assertNull(shadowOf(app).getNextStartedActivity());

        push(4, null);
        assertEquals("dd", MyApplication.getPreferences().getString("isMeassage"));
        ImageView icon = main.findViewById(R.id.img_xiaoxi);
        assertEquals(R.drawable.img_m1, shadowOf(icon.getDrawable()).getCreatedFromResId());

        push(3, "{\"phone\":\"13900000001\",\"gpsaddress\":\"东城区\"}");
        Intent end = shadowOf(app).getNextStartedActivity();
        assertEquals(XInChenJieShu_mianfei.class.getName(), end.getComponent().getClassName());
        assertEquals("13900000001", ((MianFeiEndModel) end.getSerializableExtra("Model")).getPhone());

        // after logout the pushes are no longer the user's
        Navigator.logout2();
        MyApplication.getPreferences().put("isMeassage", "");
        push(4, null);
        assertEquals("", MyApplication.getPreferences().getString("isMeassage"));
    }

    @Test
    public void thankYouFeeAlertPlaysByTheSettingAndComesBackAfterRating() throws Exception {
        String owner = register(newPhone());
        paidTripEnded(owner, "3", "11111");
        paidTripEnded(owner, "4", "22222");
        loginWithService(owner);
        Navigator.setSoundMuted(false);   // the settings' sound switch off
        HostSoundPool.last = null;
        Robolectric.buildActivity(MainTabActivity.class).setup();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent first = shadowOf(app).getNextStartedActivity();
        assertNull(HostSoundPool.last);

        ActivityController<GanXieFeiActivityDialog> dialog = Robolectric.buildActivity(GanXieFeiActivityDialog.class, first).setup();
        assertEquals("京A11111", ((TextView) dialog.get().findViewById(R.id.tv_chepai)).getText().toString());
        assertEquals("3", ((TextView) dialog.get().findViewById(R.id.tv_ganxiefei)).getText().toString());
        dialog.get().onBackPressed();
        assertEquals("评价后才能关闭哦~", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.get().isFinishing());
        dialog.get().findViewById(R.id.tv_fenxiang).performClick();
        assertTrue(shadowOf(dialog.get()).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT).contains("" + Navigator.getUser().getId()));

        // a thank-you push while the dialog is up asks nothing
        Navigator.setSoundMuted(true);
        push(1, null);
        assertNull(shadowOf(app).getNextStartedActivity());

        dialog.get().findViewById(R.id.tv_goPinJia).performClick();
        Intent rate = shadowOf(dialog.get()).getNextStartedActivity();
        ActivityController<XinChenJieShu_end_pingjia> pingjia = Robolectric.buildActivity(XinChenJieShu_end_pingjia.class, rate).setup();
        pingjia.get().findViewById(R.id.tv_queding).performClick();
        await(() -> pingjia.get().isFinishing());
        dialog.destroy();
        pingjia.destroy();

        push(1, null);
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        GanXieFeiModel second = (GanXieFeiModel) shadowOf(app).getNextStartedActivity().getSerializableExtra("Model");
        assertEquals("京A22222", second.getCarno());
        HostSoundPool.last.notifyResourceLoaded(R.raw.diaoluo_da, true);
        assertTrue(HostSoundPool.last.wasResourcePlayed(R.raw.diaoluo_da));
    }
}
