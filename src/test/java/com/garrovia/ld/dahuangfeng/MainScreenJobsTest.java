/*
 * Robolectric tests that drive the main tab screen and the screens it starts against the test
 * backend, using AppTest's helpers to publish spaces, log in and call the API. A test sets the
 * phone's point in lat/lon and opens MainTabActivity through openMain(). That method waits for the
 * geocoded title, then checks map markers, the detail cards and the intents the screen fires.
 * started() drains the application's queue of started activities, so each expected intent must be
 * collected after the action that fires it and before the next one. Every activity opened here,
 * and the login service if one was built, is destroyed in close() after each test.
 */
package com.garrovia.ld.dahuangfeng;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.garrovia.ld.dahuangfeng.model.CheWeiModel;
import com.garrovia.ld.dahuangfeng.model.DrivingOrderVMModel;
import com.garrovia.ld.dahuangfeng.util.Navigator;
import com.garrovia.ld.dahuangfeng.util.ShareUtil;
import com.garrovia.ld.dahuangfeng.util.UrlConstants;
import com.garrovia.ld.dahuangfeng.util.baseUtil.FormatUtils;
import com.garrovia.ld.dahuangfeng.util.order.OrderStatusHelper;
import com.garrovia.ld.dahuangfeng.util.order.WebJsBridge;
import com.garrovia.ld.dahuangfeng.view.chewei.fabu.FaBuXieYiActivity;
import com.garrovia.ld.dahuangfeng.view.chewei.xinchen.CheWeiListActivity;
import com.garrovia.ld.dahuangfeng.view.chewei.xinchen.DaoHangActivity;
import com.garrovia.ld.dahuangfeng.view.chewei.xinchen.QuXiaoXinChenActivity;
import com.garrovia.ld.dahuangfeng.view.chewei.xinchen.ZhiFuActivity;
import com.garrovia.ld.dahuangfeng.view.login.IsLoginService;
import com.garrovia.ld.dahuangfeng.view.login.LoginActivity;
import com.garrovia.ld.dahuangfeng.view.menu.chepai.AddChePaiActivity;
import com.garrovia.ld.dahuangfeng.view.menu.chepai.ChePaiListNewActivity;
import com.garrovia.ld.dahuangfeng.view.menu.main.H5Activity;
import com.garrovia.ld.dahuangfeng.view.menu.main.MainTabActivity;
import com.garrovia.ld.dahuangfeng.view.menu.start.StartActivity;
import com.garrovia.ld.dahuangfeng.view.menu.user.GeRenZhonXinActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainScreenJobsTest extends AppTest {

    /**
     * Every controller made by open() is kept here so close() can destroy it; otherwise activities
     * from one test would stay alive into the next.
     */
    final List<ActivityController<?>> screens = new ArrayList<>();
    double lat = 40.25, lon = 116.75;   // the phone's point; a test that publishes spaces takes a point of its own
    /**
     * Built only by the version-check test; close() checks for null because the other tests never
     * set it.
     */
    ServiceController<IsLoginService> service;

    @After
    public void close() {
        for (ActivityController<?> screen : screens) screen.destroy();
        if (service != null) service.destroy();
    }

    <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, postCreate, resume and visible, so the
        // returned screen is already laid out and resumed.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        screens.add(c);
        return c.get();
    }

    MainTabActivity openMain() {
        // The point is set before the screen is built, so it is in place from the screen's first
        // location request.
        locate(lat, lon);
        MainTabActivity main = open(MainTabActivity.class, null);
        // The title starts with "定位中" until it is replaced. The first test shows the replacement
        // is the geocoded address, so this wait ends once reverse geocoding has come back.
        await(() -> !main.tvTitle.getText().toString().startsWith("定位中"));
        return main;
    }

    /** Waits for the next screen the app starts; with a type, screens of other types started before it are passed over. */
    static Intent started(Class<?> type) {
        // A one-element array, because the lambda cannot assign a local variable.
        Intent[] found = new Intent[1];
        await(() -> {
            // Each getNextStartedActivity() call removes the intent from the queue. Intents that
            // do not match are thrown away, not kept for a later call.
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                // && binds tighter than ||, so this reads "no type given, or the component class
                // matches". Implicit intents such as the dialer have no component and are only
                // caught with a null type.
                if (type == null || i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) found[0] = i;
                // Stops at the first match, leaving anything started later in the queue for the
                // next call.
                if (found[0] != null) return true;
            }
            return false;
        });
        return found[0];
    }

    static AMap map(Activity a) {
        return ((MapView) a.findViewById(R.id.mapview_main)).getMap();
    }

    static boolean hasMarkerAt(Activity a, double lat) {
        // Only latitude is compared, with a 1e-9 tolerance. The tests place their spaces on the
        // same longitude, so latitude alone tells them apart. Markers without a position are
        // skipped.
        for (Marker m : map(a).getMapScreenMarkers()) if (m.getPosition() != null && Math.abs(m.getPosition().latitude - lat) < 1e-9) return true;
        return false;
    }

    @SuppressWarnings("unchecked")
    static List<CheWeiModel> cards(Activity a) {
        // The unchecked cast reads the card list's adapter data; each card holds one nearby space.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<CheWeiModel, ?>) ((RecyclerView) a.findViewById(R.id.rv_cheweixiangqin)).getAdapter()).getData();
    }

    /** Hands the space's map marker to the app's marker listener, as the host does for a tap, and answers its card once shown. */
    static View tapMarker(MainTabActivity a, long parkingId) {
        // index stays -1 when no card has this id; if several match, the last one wins.
        int index = -1;
        for (int i = 0; i < cards(a).size(); i++) if (cards(a).get(i).getParkingVM().getId() == parkingId) index = i;
        for (Marker m : map(a).getMapScreenMarkers()) {
            // The map's markers carry their card index as their object. Only the marker for this
            // space's card is passed to the fragment's click handler.
            if (Integer.valueOf(index).equals(m.getObject())) a.getMapFragment().onMarkerClick(m);
        }
        // Two seconds of main-looper time let the posted and delayed work after a marker tap run
        // before the card is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return ((RecyclerView) a.findViewById(R.id.rv_cheweixiangqin)).getLayoutManager().findViewByPosition(index);
    }

    @Test
    public void locateShowsNearbySpacesFilterTapAndRecentre() throws Exception {
        // A latitude of its own, so spaces published by other tests do not land near this point.
        lat = 40.3;
        long paid = publish(newSession(), "北京市", 0, "8", lat, lon);
        publish(newSession(), "北京市", 1, "0", lat + 0.002, lon);
        MainTabActivity main = openMain();
        // The title is expected to be district, road number and the feature name "%.3f,%.3f"; the
        // house number is not part of it.
        assertEquals("北京市朝阳区" + (int) (lat * 100) % 100 + "路" + String.format("%.3f,%.3f", lat, lon), main.tvTitle.getText().toString());
        // Each space's marker is expected above its published point: the paid one at lat + 0.001,
        // the free one at lat + 0.004.
        await(() -> hasMarkerAt(main, lat + 0.001) && hasMarkerAt(main, lat + 0.004));

        click(main, R.id.radio_mianfei);
        assertTrue(((CompoundButton) main.findViewById(R.id.radio_mianfei)).isChecked());
        assertFalse(hasMarkerAt(main, lat + 0.001));
        assertTrue(hasMarkerAt(main, lat + 0.004));
        // Type 1 is the kind published with price "0", so under the free filter every remaining
        // card has type 1.
        for (CheWeiModel c : cards(main)) assertEquals(1, c.getParkingVM().getParkingtype());
        click(main, R.id.radio_quanbu);
        assertTrue(hasMarkerAt(main, lat + 0.001) && hasMarkerAt(main, lat + 0.004));

        View card = tapMarker(main, paid);
        // Tapping a marker moves the camera onto that marker.
        assertEquals(lat + 0.001, map(main).getCameraPosition().target.latitude, 1e-9);
        assertTrue(main.findViewById(R.id.layout_cheWeiXiangQing).getHeight() > 0);
        // The card sits centred in its list: list height = card height + 2 × top. For example, a
        // 300 px list with a 200 px card needs a 50 px top.
        assertEquals(main.findViewById(R.id.rv_cheweixiangqin).getHeight(), card.getHeight() + card.getTop() * 2);
        assertEquals("红包", text(card, R.id.tv_type_name));
        assertEquals("8元", text(card, R.id.tv_type_money));
        assertEquals("最早允许00:00到达,最晚允许23:59", text(card, R.id.tv_type_title));
        // The phone is 0.001° of latitude south of the marker, about 111 m, hence "111.0米".
        assertEquals("111.0米", text(card, R.id.tv_juli));

        click(main, R.id.layout_dinwei);
        // The locate button brings the camera back to the phone's point.
        assertEquals(lat, map(main).getCameraPosition().target.latitude, 1e-9);
    }

    @Test
    public void bookFromListOrCardAsksForPlateThenOpensPaymentOrNavigation() throws Exception {
        lat = 40.35;
        // The paid space at the phone's point and the free one 0.002° north of it.
        long paid = publish(newSession(), "北京市", 0, "8", lat, lon), free = publish(newSession(), "北京市", 1, "0", lat + 0.002, lon);
        login();
        MainTabActivity main = openMain();
        await(() -> hasMarkerAt(main, lat + 0.004));

        click(main, R.id.img_list);
        CheWeiListActivity list = open(CheWeiListActivity.class, started(CheWeiListActivity.class));
        RecyclerView rows = list.findViewById(R.id.rv_shangping);
        await(() -> rows.getChildCount() > 0);
        // The first row is expected to be the paid space. No plate is bound yet, so booking asks
        // for one before anything else.
        rows.getChildAt(0).findViewById(R.id.layout_goTingChe).performClick();
        AddChePaiActivity plate = open(AddChePaiActivity.class, started(AddChePaiActivity.class));
        ((TextView) plate.findViewById(R.id.edit_num)).setText("12345");
        plate.findViewById(R.id.tv_bangDin).performClick();
        // Once the plate is bound, booking the paid space goes on to payment for that space's id.
        assertEquals("" + paid, started(ZhiFuActivity.class).getStringExtra("parkingid"));

        View card = tapMarker(main, free);
        assertEquals("共享", text(card, R.id.tv_type_name));
        // A plate is bound by now, so the free space goes straight to navigation with no plate
        // prompt.
        card.findViewById(R.id.layout_goTingChe).performClick();
        DrivingOrderVMModel trip = (DrivingOrderVMModel) started(DaoHangActivity.class).getSerializableExtra("Model");
        // A trip started from a free space is expected to have status 200 and carry the phone's
        // latitude.
        assertEquals(200, trip.getStatus());
        assertEquals(lat, trip.getMe_latitude(), 1e-9);
    }

    @Test
    public void publishTabGeocodesThePinAndOpensTheAgreement() throws Exception {
        login();
        // Uses the default point 40.25, 116.75.
        MainTabActivity main = openMain();
        click(main, R.id.layout_fabuchewei_tab);
        click(main, R.id.tv_faBuCheWei);
        click(main, R.id.layout_mianFeiCheWei);
        Intent agreement = started(FaBuXieYiActivity.class);
        assertEquals(ShareUtil.ParkingFeeType.MianFei, agreement.getSerializableExtra("type"));
        JsonObject pin = JsonParser.parseString(agreement.getStringExtra("location")).getAsJsonObject();
        // With 40.25 and 116.75 the geocoder gives 25 and 75, so the pin's address must read
        // "北京市朝阳区25路75号".
        assertEquals("北京市朝阳区" + (int) (lat * 100) % 100 + "路" + (int) (lon * 100) % 100 + "号", pin.get("address").getAsString());
        assertEquals(lat, pin.get("lat").getAsDouble(), 1e-9);

        click(main, R.id.layout_shouFeiCheWei);
        assertEquals(ShareUtil.ParkingFeeType.ShouFei, started(FaBuXieYiActivity.class).getSerializableExtra("type"));
    }

    @Test
    public void drawerRowsNeedLoginThenOpenTheirScreens() throws Exception {
        MainTabActivity main = openMain();
        // Logged out, the drawer shows "未登录". Below, the avatar and the plate row both lead to the
        // login screen.
        assertEquals("未登录", text(main, R.id.tv_userName));
        click(main, R.id.layout_topBar_left);
        started(LoginActivity.class);
        click(main, R.id.layout_chePai);
        started(LoginActivity.class);

        String phone = login();
        // Pausing and resuming the first screen, the main one, makes the drawer read the now
        // logged-in user.
        screens.get(0).pause().resume();
        assertEquals(phone, text(main, R.id.tv_userName));
        click(main, R.id.layout_user);
        started(GeRenZhonXinActivity.class);
        click(main, R.id.layout_chePai);
        started(ChePaiListNewActivity.class);
        click(main, R.id.layout_chuZuCheWei);
        Intent web = started(H5Activity.class);
        assertEquals(UrlConstants.ownerListPageUrl, web.getStringExtra("url"));
        assertEquals("出租车位", web.getStringExtra("title"));
        click(main, R.id.layout_keFu);
        assertEquals("tel:000-00000000", started(null).getDataString());
        synchronized (OkGo.getInstance().getCookieJar().getCookieStore()) {   // the cookie store: the first request waits there until both taps are in
            OrderStatusHelper.callPhone(main);
            OrderStatusHelper.callPhone(main);   // tapped again before the answer: the first request is cancelled
        }
        // Only one dialer intent is expected; settle() then gives any late request time to start a
        // second one, which the next line rules out.
        started(null);
        settle();
        assertNull("one dialer", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        main.onBackPressed();
        // The first back press only shows the hint toast; the second, right after it, finishes the
        // screen.
        assertEquals("再按一次退出App", toast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void webPagesLoadAndTheBridgeAnswers() throws Exception {
        login();
        MainTabActivity main = openMain();
        click(main, R.id.layout_cheweiquan);
        WebView circle = main.findViewById(R.id.web_webview);
        assertEquals(UrlConstants.carportsPageUrl, shadowOf(circle).getLastLoadedUrl());
        WebJsBridge bridge = (WebJsBridge) shadowOf(circle).getJavascriptInterface("android");
        // The page's script reads the user id as a string and the session as a cookie string that
        // carries JSESSIONID.
        assertEquals("" + Navigator.getUser().getId(), bridge.getUserId());
        assertTrue(bridge.getSession().contains("JSESSIONID="));
        // a link to another site opens outside the app's web views
        shadowOf(circle).getWebViewClient().shouldOverrideUrlLoading(circle, "http://other.example/");
        assertEquals("http://other.example/", started(null).getDataString());
        // The in-app view stays on its page after handing the link out.
        assertEquals(UrlConstants.carportsPageUrl, shadowOf(circle).getLastLoadedUrl());

        bridge.goWebview(UrlConstants.invitePageUrl, "邀请");
        H5Activity page = open(H5Activity.class, started(H5Activity.class));
        WebView pageView = page.findViewById(R.id.web_webview);
        assertEquals(UrlConstants.invitePageUrl, shadowOf(pageView).getLastLoadedUrl());
        assertEquals("邀请", text(page, R.id.tv_tb_title));
        shadowOf(pageView).getWebViewClient().shouldOverrideUrlLoading(pageView, "http://other.example/");
        assertEquals("http://other.example/", started(null).getDataString());
        bridge.goWebview("http://other.example/", "其他");
        H5Activity other = open(H5Activity.class, started(H5Activity.class));
        // A page from another site is opened in H5Activity without the "android" bridge, so its
        // script cannot reach these calls.
        assertNull(shadowOf((WebView) other.findViewById(R.id.web_webview)).getJavascriptInterface("android"));
        bridge.share("车位共享");
        // share() starts an intent carrying the text as EXTRA_TEXT.
        assertEquals("车位共享", started(null).getStringExtra(Intent.EXTRA_TEXT));
        bridge.goLogin();
        started(LoginActivity.class);
    }

    @Test
    public void noticeBarAndVersionCheckDownloadsTheNewerVersion() throws Exception {
        // The notice is read from the server first, so the bar can be checked against it.
        String notice = call("", "/api/getXianXinString?").getAsString();
        // The phone runs an older build than the one the server publishes.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionCode = 0;
        // The login service is created before the main screen opens; the test then waits for an
        // alert dialog to appear.
        service = Robolectric.buildService(IsLoginService.class).create();
        MainTabActivity main = openMain();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(notice, text(main, R.id.tv_xianxin));
        // The ad bar that holds the notice is shown, and its close button hides it.
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_ad).getVisibility());
        click(main, R.id.layout_back_ad);
        assertEquals(View.GONE, main.findViewById(R.id.layout_ad).getVisibility());

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog names the server's version, 1.0, which is newer than the faked versionCode 0.
        assertEquals("版本升级:1.0", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast("在后台下载中..."));
        awaitToast("下载完成");
        Intent install = started(null);
        // When the download is done, an install intent with the APK MIME type is started.
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void unfinishedTripReopensNavigationOnceLoggedIn() throws Exception {
        lat = 40.4;
        // A fresh account takes a free space at 40.4, so it has an open trip before the app logs
        // in.
        String phone = register(newPhone()), cookie = session(phone);
        long order = take(cookie, "12345", publish(newSession(), "北京市", 1, "0", lat, lon), lat, lon);
        openMain();
        // The start screen is only built, never set up; loginByPassword only needs it as a
        // Context.
        OrderStatusHelper.loginByPassword(Robolectric.buildActivity(StartActivity.class).get(), PASSWORD, phone);
        DrivingOrderVMModel trip = (DrivingOrderVMModel) started(DaoHangActivity.class).getSerializableExtra("Model");
        assertEquals(order, trip.getId());

        // Once the server marks the trip as arrived, the main screen offers the rating screen for
        // that order instead of navigation.
        call(cookie, "/api/arrive", "id", order);
        openMain();
        Intent judge = started(QuXiaoXinChenActivity.class);
        assertEquals(ShareUtil.OrderOperation.pingjia, judge.getSerializableExtra("type"));
        assertEquals("" + order, judge.getStringExtra("id"));
    }

    @Test
    public void statusTextsAndFormats() {
        TextView v = new TextView(RuntimeEnvironment.getApplication());
        // Trip status 800 shows as cancelled. Order status 999 matches no known code and shows the
        // server-error text.
        OrderStatusHelper.bindTripStatus(800, v);
        assertEquals("已取消", v.getText().toString());
        OrderStatusHelper.bindOrderStatus(999, v);
        assertEquals("服务器数据错误!", v.getText().toString());
        // 1250 m is shown in kilometres with one decimal place.
        assertEquals("1.2公里", FormatUtils.formatDistance("1250"));
        // Under 60 s shows "<1分". 125 s is 2 min 5 s, shown as whole minutes, "2分".
        assertEquals("<1分", FormatUtils.formatDuration("59"));
        assertEquals("2分", FormatUtils.formatDuration("125"));
    }
}
