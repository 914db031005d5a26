package com.garrovia.ld.dahuangfeng;

import android.app.Activity;
import android.os.Looper;

import com.garrovia.ld.dahuangfeng.util.Navigator;
import com.garrovia.ld.dahuangfeng.util.order.OrderStatusHelper;
import com.garrovia.ld.dahuangfeng.view.menu.start.StartActivity;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import server.BackendServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The tests' one helper: the backend replacement on this machine, an account and its login, and waiting for answers. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostGeocoder.class)
public abstract class AppTest {

    static final String BASE = BackendServer.start();
    static final AtomicInteger PHONES = new AtomicInteger();
    static final OkHttpClient HTTP = new OkHttpClient();

    public static final String PASSWORD = "abc123";

    /** A phone number no account uses yet. */
    protected static String newPhone() {
        return "139" + String.format("%08d", (System.nanoTime() / 1000 + PHONES.incrementAndGet()) % 100000000);
    }

    /** Registers the phone on the server, as the SMS check and register screens would. */
    protected static String register(String phone) throws Exception {
        post("/openapi/sms", new FormBody.Builder().add("phonenumber", phone).add("description", "REGISTER").build());
        HTTP.newCall(new Request.Builder().url(BASE + "/openapi/checkSms?login=" + phone + "&description=REGISTER&token="
                + BackendServer.lastSmsCode(phone)).build()).execute().close();
        post("/api/register", RequestBody.create(MediaType.get("application/json"),
                "{\"login\":\"" + phone + "\",\"password\":\"" + PASSWORD + "\",\"deviceId\":\"" + Navigator.getDeviceId() + "\"}"));
        return phone;
    }

    static void post(String path, RequestBody body) throws Exception {
        HTTP.newCall(new Request.Builder().url(BASE + path).post(body).build()).execute().close();
    }

    /** A new account logged in through the app's own password login. */
    protected static String login() throws Exception {
        String phone = register(newPhone());
        Activity activity = Robolectric.buildActivity(StartActivity.class).get();
        OrderStatusHelper.loginByPassword(activity, PASSWORD, phone);
        await(Navigator::isLoggedIn);
        return phone;
    }

    /** Runs what the test left posted, such as ButterKnife's re-enabling of clicks after a click. */
    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; the network answers on other threads. */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Lets the main looper run for a while, for screens that answer a request with nothing to wait on. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            await(() -> true);
        }
    }
}
