/*
 * Checks the app's background work against the local backend. Login through the splash service
 * binds push and chat and starts Timer threads, which logout must stop. Pushes are delivered as
 * broadcasts carrying a type and JSON data, and orders placed by other sessions make the server
 * push to the logged-in account. A SoundPool shadow records which pool loaded a sound, so the
 * thank-you fee alert's sound can be checked as played or absent. The reload event is posted after
 * each test.
 */
package com.garrovia.ld.dahuangfeng;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.SoundPool;
import android.view.MotionEvent;
import android.widget.ImageView;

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

import java.util.HashSet;
import java.util.Set;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * HostSoundPool is added to the geocoder shadow that AppTest already configures.
 */
@Config(shadows = {HostGeocoder.class, BackgroundJobsTest.HostSoundPool.class})
public class BackgroundJobsTest extends AppTest {

    /** The phone's sound pool: remembers the last pool that loaded a sound, so the run can say the load is done. */
    @Implements(SoundPool.class)
    public static class HostSoundPool extends ShadowSoundPool {
        /**
         * Static so the test can reach it, and set to null beforehand so that a null afterwards
         * shows no sound was loaded.
         */
        static HostSoundPool last;

        @Implementation
        protected int load(Context context, int resId, int priority) {
            // The pool is recorded before loading, so the test can later mark this pool's load as
            // complete.
            last = this;
            return super.load(context, resId, priority);
        }
    }

    final Application app = RuntimeEnvironment.getApplication();

    @After
    public void stopLoops() {
        // JUnit 4 runs this before AppTest's @After, so the reload event is posted before requests
        // are cancelled and the looper is drained.
        EventBusUtil.postReloadEvent();
    }

    /** The splash's service as the host runs it, then the app's password login; both bindings are then saved. */
    static void loginWithService(String phone) throws Exception {
        // create and startCommand run the service the way the system would, with flags 0 and start
        // id 1.
        Robolectric.buildService(IsLoginService.class).create().startCommand(0, 1);
        OrderStatusHelper.loginByPassword(Robolectric.buildActivity(StartActivity.class).get(), PASSWORD, phone);
        // Both bindings are asynchronous; chat login state 1 is the value this waits for alongside
        // the JPush binding.
        await(() -> Navigator.isJPushBound() && Navigator.getChatLoginState() == 1);
    }

    static Set<Thread> timers() {
        Set<Thread> timers = new HashSet<>();
        // java.util.Timer threads are named "Timer-N" by default, which is how the app's loops are
        // recognised.
        for (Thread t : Thread.getAllStackTraces().keySet()) if (t.getName().startsWith("Timer-")) timers.add(t);
        return timers;
    }

    void push(int type, String data) {
        JsonObject message = new JsonObject();
        message.addProperty("type", type);
        message.addProperty("data", data);
        // The package category is added so the app's push receiver matches the broadcast; the
        // message extra is the JSON with type and data.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).addCategory(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_MESSAGE, message.toString()));
        // Nothing signals that the push has been handled, so the looper simply runs for a while.
        settle();
    }

    @Test
    public void loginBindsPushAndChatAndLogoutStopsTheLoops() throws Exception {
        // Timers left from earlier tests are taken out, so only the threads this login started are
        // counted.
        Set<Thread> before = timers();
        loginWithService(register(newPhone()));
        assertEquals("Bumblebee" + Navigator.getUser().getId(), EMClient.getInstance().getCurrentUser());
        Set<Thread> loops = timers();
        loops.removeAll(before);
        assertTrue(loops.size() >= 2);

        Navigator.logout();
        // Logout must end every one of those threads, not just stop scheduling on them.
        await(() -> loops.stream().noneMatch(Thread::isAlive));
        assertFalse(Navigator.isJPushBound());
        assertFalse(EMClient.getInstance().isLoggedInBefore());
    }

    @Test
    public void pushMessagesReachTheApp() throws Exception {
        String phone = register(newPhone());
        loginWithService(phone);
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        settle();
        while (shadowOf(app).getNextStartedActivity() != null) ;

        // the server adds a message for the user when the order is paid, and pushes type 4
        String owner = newSession();
        long space = publish(owner, "北京市", 0, "3", 39.80, 116.30);
        take(session(phone), "11111", space, 39.81, 116.31);
        // The app stores "dd" under isMeassage when the type 4 push arrives, and the message icon
        // then shows img_m1.
        await(() -> "dd".equals(MyApplication.getPreferences().getString("isMeassage")));
        ImageView icon = main.findViewById(R.id.img_xiaoxi);
        assertEquals(R.drawable.img_m1, shadowOf(icon.getDrawable()).getCreatedFromResId());

        push(3, "{\"phone\":\"13900000001\",\"gpsaddress\":\"东城区\"}");
        Intent end = shadowOf(app).getNextStartedActivity();
        assertEquals(XInChenJieShu_mianfei.class.getName(), end.getComponent().getClassName());
        assertEquals("13900000001", ((MianFeiEndModel) end.getSerializableExtra("Model")).getPhone());
        ActivityController<XInChenJieShu_mianfei> free = Robolectric.buildActivity(XInChenJieShu_mianfei.class, end).setup();
        // The middle four digits are masked: 13900000001 becomes 139****0001.
        assertEquals("139****0001", text(free.get(), R.id.tv_dianhua));
        free.destroy();

        // after logout the pushes are no longer the user's
        Navigator.logout();
        // The flag is cleared after logout, so that still being "" after the cancel shows the push
        // no longer reached the app.
        MyApplication.getPreferences().put("isMeassage", "");
        call(owner, "/api/cancelparkings", "id", space);
        settle();
        assertEquals("", MyApplication.getPreferences().getString("isMeassage"));
    }

    @Test
    public void thankYouFeeAlertPlaysByTheSettingAndComesBackAfterRating() throws Exception {
        String owner = register(newPhone());
        // The trip on the owner's space ends before the owner logs in, so the main screen finds
        // the unrated fee when it starts.
        drive(newSession(), "11111", publish(session(owner), "北京市", 0, "3", 39.90, 116.40), 39.91, 116.41);
        loginWithService(owner);
        Navigator.setSoundOn(false);   // the settings' sound switch off
        HostSoundPool.last = null;
        Robolectric.buildActivity(MainTabActivity.class).setup();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent first = shadowOf(app).getNextStartedActivity();
        // With the sound switch off, the alert screen starts but no pool has loaded a sound.
        assertNull(HostSoundPool.last);

        ActivityController<GanXieFeiActivityDialog> dialog = Robolectric.buildActivity(GanXieFeiActivityDialog.class, first).setup();
        assertEquals("浙A11111", text(dialog.get(), R.id.tv_chepai));
        assertEquals("3", text(dialog.get(), R.id.tv_ganxiefei));
        // Neither an outside touch nor back closes the dialog; the back press shows the toast
        // checked below.
        dialog.get().onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
        dialog.get().onBackPressed();
        assertEquals("评价后才能关闭哦~", toast());
        assertFalse(dialog.get().isFinishing());
        dialog.get().findViewById(R.id.tv_fenxiang).performClick();
        // The text of the share intent contains the logged-in owner's user id.
        assertTrue(shadowOf(dialog.get()).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT).contains("" + Navigator.getUser().getId()));

        // a driver arriving while the dialog is up asks nothing: the server pushes type 1, the app checks nothing
        Navigator.setSoundOn(true);
        drive(newSession(), "22222", publish(session(owner), "北京市", 0, "4", 39.90, 116.40), 39.91, 116.41);
        // Nothing will signal the push, so the looper runs for a while before checking that no
        // screen was started.
        settle();
        assertNull(shadowOf(app).getNextStartedActivity());

        dialog.get().findViewById(R.id.tv_goPinJia).performClick();
        Intent rate = shadowOf(dialog.get()).getNextStartedActivity();
        ActivityController<XinChenJieShu_end_pingjia> pingjia = Robolectric.buildActivity(XinChenJieShu_end_pingjia.class, rate).setup();
        pingjia.get().findViewById(R.id.tv_queding).performClick();
        await(() -> pingjia.get().isFinishing());
        // Both screens are destroyed so the next arrival can bring the alert back.
        dialog.destroy();
        pingjia.destroy();

        // the next arrival's push brings the fee still unrated back, with the sound
        drive(newSession(), "33333", publish(session(owner), "北京市", 0, "5", 39.90, 116.40), 39.91, 116.41);
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        GanXieFeiModel second = (GanXieFeiModel) shadowOf(app).getNextStartedActivity().getSerializableExtra("Model");
        // The returning alert carries the 22222 trip, which is still unrated, not the newest 33333
        // one.
        assertEquals("浙A22222", second.getCarno());
        // Marking the load as complete is what lets the pool play the sound it was asked to play.
        HostSoundPool.last.notifyResourceLoaded(R.raw.diaoluo_da, true);
        assertTrue(HostSoundPool.last.wasResourcePlayed(R.raw.diaoluo_da));
    }
}
