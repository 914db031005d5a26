/*
 * Base class for the Robolectric tests. It starts the backend replacement once, creates fresh
 * phones and accounts with direct HTTP, and logs in through the app's own code. Other phones are
 * cookie sessions calling the server through call, and publish, take and drive build parking
 * scenarios on top of that. Network answers arrive on other threads while the main looper only
 * runs when the test idles it, so await and settle spin the looper until a condition holds or time
 * runs out. The @After step cancels requests and drains the looper so that nothing carries over
 * into the next test.
 */
package com.garrovia.ld.dahuangfeng;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.garrovia.ld.dahuangfeng.util.Navigator;
import com.garrovia.ld.dahuangfeng.util.order.OrderStatusHelper;
import com.garrovia.ld.dahuangfeng.view.menu.start.StartActivity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.chat.EMMessage;
import com.lzy.okgo.OkGo;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The tests' one helper: the backend replacement on this machine, an account and its login, other phones' sessions on it,
 *  waiting for answers, and small screen helpers. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostGeocoder.class)
public abstract class AppTest {

    /**
     * The server starts when AppTest is first loaded and is shared by every test in the JVM; every
     * URL below is built on BASE.
     */
    static final String BASE = BackendServer.start();
    /**
     * The counter makes two numbers taken in the same microsecond differ.
     */
    static final AtomicInteger PHONES = new AtomicInteger();
    /**
     * A plain OkHttp client, separate from the app's OkGo, keeps no cookies of its own, so
     * server-side sessions carry only the Cookie header that call sets.
     */
    static final OkHttpClient HTTP = new OkHttpClient();

    public static final String PASSWORD = "abc123";

    /** A phone number no account uses yet. */
    protected static String newPhone() {
        // 139 followed by eight digits: microseconds plus the counter, modulo 10^8 and
        // zero-padded. For example, 5 000 000 123 µs with counter 1 gives 5 000 000 124 % 100 000
        // 000 = 124, so the number is "13900000124".
        return "139" + String.format("%08d", (System.nanoTime() / 1000 + PHONES.incrementAndGet()) % 100000000);
    }

    /** Registers the phone on the server, as the SMS check and register screens would. */
    protected static String register(String phone) throws Exception {
        // The steps must run in this order: send the code, check it with the token the server
        // recorded, then register. The account is registered with this device's id, which is why
        // the SMS-login test clears that id.
        post("/openapi/sms", new FormBody.Builder().add("phonenumber", phone).add("description", "REGISTER").build());
        HTTP.newCall(new Request.Builder().url(BASE + "/openapi/checkSms?login=" + phone + "&description=REGISTER&token="
                + BackendServer.lastSmsCode(phone)).build()).execute().close();
        post("/api/register", RequestBody.create(MediaType.get("application/json"),
                "{\"login\":\"" + phone + "\",\"password\":\"" + PASSWORD + "\",\"deviceId\":\"" + Navigator.getDeviceId() + "\"}"));
        return phone;
    }

    static void post(String path, RequestBody body) throws Exception {
        // The response is closed unread, only to release the connection.
        HTTP.newCall(new Request.Builder().url(BASE + path).post(body).build()).execute().close();
    }

    /** A new account logged in through the app's own password login. */
    protected static String login() throws Exception {
        String phone = register(newPhone());
        // The activity is built but not set up; it serves only as the context for loginByPassword.
        Activity activity = Robolectric.buildActivity(StartActivity.class).get();
        OrderStatusHelper.loginByPassword(activity, PASSWORD, phone);
        // The password login answers asynchronously, so this waits for the app to record the user.
        await(Navigator::isLoggedIn);
        return phone;
    }

    /**
     * Runs what the test left posted, such as ButterKnife's re-enabling of clicks after a click, and cancels its
     * requests, whose answers would otherwise reach the next test's main looper.
     */
    @After
    public void idleMainLooper() {
        // Requests are cancelled first, so that idling the looper afterwards runs what is still
        // posted without new answers arriving.
        OkGo.getInstance().cancelAll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; the network answers on other threads. */
    protected static void await(BooleanSupplier condition) {
        // Each wait gives up after ten seconds.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // The looper is idled before each check, so callbacks posted by network threads have
            // run when the condition is read.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                // The short sleep gives network threads time to answer before the next idle.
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
            // Each turn idles the looper once. await returns before its sleep when the condition
            // is true, so the loop spins for the full 500 ms.
            await(() -> true);
        }
    }

    // ---- other phones on the same server

    /** Logs the account in on a session of its own, as another phone would; answers its cookie. */
    protected static String session(String phone, String password) throws Exception {
        try (Response r = HTTP.newCall(new Request.Builder().url(BASE + "/api/authentication").post(new FormBody.Builder()
                .add("j_username", phone).add("j_password", password).build()).build()).execute()) {
            // Keeps only the cookie's name=value part of the first Set-Cookie header, so "a=b;
            // Path=/" becomes "a=b".
            return r.header("Set-Cookie").split(";")[0];
        }
    }

    protected static String session(String phone) throws Exception {
        return session(phone, PASSWORD);
    }

    /** A new account's session. */
    protected static String newSession() throws Exception {
        return session(register(newPhone()));
    }

    /** One call on the session: a path with "?" is a GET, else a POST of the keys and values (byte[] values are PNG files). Answers the data. */
    protected static JsonElement call(String cookie, String path, Object... form) throws Exception {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // form alternates key and value and must have an even length. A byte[] value is sent as a
        // PNG part named after the key's index, so the two photos in publish get different file
        // names.
        for (int i = 0; i < form.length; i += 2) {
            if (form[i + 1] instanceof byte[]) body.addFormDataPart((String) form[i], i + ".png", RequestBody.create(MediaType.get("image/png"), (byte[]) form[i + 1]));
            else body.addFormDataPart((String) form[i], String.valueOf(form[i + 1]));
        }
        Request.Builder request = new Request.Builder().url(BASE + path).header("Cookie", cookie);
        // A path containing "?" is sent as a GET and the built form is not used.
        try (Response r = HTTP.newCall(path.contains("?") ? request.build() : request.post(body.build()).build()).execute()) {
            JsonObject answer = JsonParser.parseString(r.body().string()).getAsJsonObject();
            // The answer's code must be "200", otherwise the test fails with the whole answer as
            // its message.
            assertEquals(answer.toString(), "200", answer.get("code").getAsString());
            return answer.get("data");
        }
    }

    /** The owner publishes a space with two photos north of (lat, lon): type 0 paid at the fee 111 m off, type 1 free 222 m off. Answers its id. */
    protected static long publish(String owner, String city, int type, String fee, double lat, double lon) throws Exception {
        byte[] png = {1, 2};
        // The same two-byte array goes out as both photos. The latitude is moved 0.001 × (type +
        // 1) degrees north, so type 0 lands at lat + 0.001.
        return call(owner, "/api/parkings", "province", "浙江省", "city", city, "county", "西湖区", "gpsaddress", "文三路", "detailedaddress", "1号",
                "poi", "文三路口", "remark", "靠近电梯", "longitude", lon, "latitude", lat + 0.001 * (type + 1), "parkingtype", type,
                "totalfee", fee, "mintime", "00:00", "maxtime", "23:59", "images", png, "images", png).getAsJsonObject().get("id").getAsLong();
    }

    /** The driver binds plate 浙A+number and takes the space from (lat, lon) as the app does: a free one at once, a paid one
     *  ordered and paid in full (a new account's coupon covers 5). Answers the order id. */
    protected static long take(String driver, String plate, long space, double lat, double lon) throws Exception {
        call(driver, "/api/createcarnos", "carnopre", "浙A", "carno", plate);
        JsonObject check = call(driver, "/api/checkparking?parkingid=" + space + "&longitude=" + lon + "&latitude=" + lat).getAsJsonObject();
        // If the check's data carries an id, the space was free and the order already exists, so
        // it is returned without creating or paying one.
        if (check.has("data")) return check.getAsJsonObject("data").get("id").getAsLong();
        long order = call(driver, "/api/createorders", "parkingid", space, "longitude", lon, "latitude", lat).getAsJsonObject().get("id").getAsLong();
        // Paying with paytype 1 must return empty data.
        assertEquals("", call(driver, "/api/payorders", "id", order, "paytype", 1).getAsString());
        return order;
    }

    /** The same, then the driver arrives: the trip ends. */
    protected static void drive(String driver, String plate, long space, double lat, double lon) throws Exception {
        // The order id that take returns is the one marked as arrived.
        call(driver, "/api/arrive", "id", take(driver, plate, space, lat, lon));
    }

    /** A batch of chat messages as the app sends them: each "Bumblebee" attribute holds the text, or the object in JSON. */
    protected static List<EMMessage> batch(Object... attributes) {
        List<EMMessage> batch = new ArrayList<>();
        for (Object attribute : attributes) {
            // The body text and the empty recipient are placeholders; the content travels in the
            // attribute.
            EMMessage message = EMMessage.createTxtSendMessage("action", "");
            // Strings are sent as they are, and any other object is serialised with Gson.
            message.setAttribute("Bumblebee", attribute instanceof String ? (String) attribute : new Gson().toJson(attribute));
            batch.add(message);
        }
        return batch;
    }

    // ---- the phone and its screens

    /** The phone's GPS fix, for a screen that turns location on after this. */
    protected static void locate(double lat, double lon) {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lon);
        // The fix is stamped with the current time.
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /** A tap, then the main looper runs (ButterKnife takes one click per looper turn). */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(View root, int id) {
        click(root.findViewById(id));
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the view, or "" while the screen has no such view. */
    protected static String text(Activity activity, int id) {
        View view = activity.findViewById(id);
        // Unlike text(View, int), this returns "" rather than throwing when the view is not on
        // screen yet.
        return view == null ? "" : ((TextView) view).getText().toString();
    }

    /** The next screen this one starts, once it has started one. */
    protected static Intent next(Activity activity) {
        // Peeking waits without consuming; the following get then consumes the intent, so a later
        // call sees the next started screen.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void awaitToast(String text) {
        // The expected text is compared against the toast, so a null latest toast simply keeps the
        // wait going.
        await(() -> text.equals(toast()));
    }
}
