package com.garrovia.ld.dahuangfeng;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrovia.ld.dahuangfeng.util.Navigator;
import com.garrovia.ld.dahuangfeng.util.TalkReceiver;
import com.garrovia.ld.dahuangfeng.util.navi.NaviVoiceBroadcaster;
import com.garrovia.ld.dahuangfeng.util.order.DrivingOrderPoller;
import com.garrovia.ld.dahuangfeng.util.order.OrderStatusHelper;
import com.garrovia.ld.dahuangfeng.util.order.SoundPlayer;
import com.garrovia.ld.dahuangfeng.view.chewei.xinchen.CheWeiListActivity;
import com.garrovia.ld.dahuangfeng.view.chewei.xinchen.CheWeiXiangQinActivity;
import com.garrovia.ld.dahuangfeng.view.chewei.xinchen.DaoHangActivity;
import com.garrovia.ld.dahuangfeng.view.chewei.xinchen.QuXiaoXinChenActivity;
import com.garrovia.ld.dahuangfeng.view.chewei.xinchen.TouSuActivity;
import com.garrovia.ld.dahuangfeng.view.chewei.xinchen.TouSuListActivity;
import com.garrovia.ld.dahuangfeng.view.chewei.xinchen.TouSuXiangQinActivity;
import com.garrovia.ld.dahuangfeng.view.chewei.xinchen.XInChenJieShu_fenxiang;
import com.garrovia.ld.dahuangfeng.view.chewei.xinchen.XInChenJieShu_mianfei;
import com.garrovia.ld.dahuangfeng.view.chewei.xinchen.XinChenJieShu_end_pingjia;
import com.garrovia.ld.dahuangfeng.view.chewei.xinchen.XinChenJieShu_shoufei;
import com.garrovia.ld.dahuangfeng.view.chewei.xinchen.ZhiFuActivity;
import com.garrovia.ld.dahuangfeng.view.dialog.GanXieFeiActivityDialog;
import com.garrovia.ld.dahuangfeng.view.menu.main.MainTabActivity;
import com.garrovia.ld.dahuangfeng.view.menu.main.PhotoQuery;
import com.garrovia.ld.dahuangfeng.wxapi.WXPayEntryActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TripJobsTest extends AppTest {

    static final double LAT = 30.0, LON = 120.0;

    /** The account's own HTTP session, as the other party's phone would have. */
    static OkHttpClient session(String phone) throws Exception {
        final List<Cookie> jar = new ArrayList<>();
        OkHttpClient client = new OkHttpClient.Builder().cookieJar(new CookieJar() {
            public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                jar.addAll(cookies);
            }

            public List<Cookie> loadForRequest(HttpUrl url) {
                return jar;
            }
        }).build();
        api(client, "/api/authentication", "j_username", phone, "j_password", PASSWORD);
        return client;
    }

    /** POST of the form keys and values; a path with "?" is a GET. Answers the envelope's data. */
    static JsonElement api(OkHttpClient client, String path, Object... kv) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) form.add((String) kv[i], String.valueOf(kv[i + 1]));
        return send(client, path, form.build());
    }

    static JsonElement send(OkHttpClient client, String path, RequestBody body) throws Exception {
        Request.Builder request = new Request.Builder().url(BASE + path);
        String json = client.newCall(path.contains("?") ? request.build() : request.post(body).build()).execute().body().string();
        return JsonParser.parseString(json).getAsJsonObject().get("data");
    }

    /** The owner's space north of (LAT, LON) (111 m for paid, 222 m for free), with two photos: type 0 paid at the fee, 1 free. */
    static long publish(OkHttpClient owner, String city, int type, String fee) throws Exception {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        Object[] kv = {"province", "浙江省", "city", city, "county", "西湖区", "gpsaddress", "文三路" + type + "号", "detailedaddress", "B2",
                "poi", "车位" + type, "remark", "靠近电梯", "longitude", LON, "latitude", LAT + 0.001 * (type + 1), "parkingtype", type,
                "totalfee", fee, "mintime", "00:00", "maxtime", "23:59"};
        for (int i = 0; i < kv.length; i += 2) body.addFormDataPart((String) kv[i], String.valueOf(kv[i + 1]));
        for (int i = 0; i < 2; i++)
            body.addFormDataPart("images", "p" + i + ".png", RequestBody.create(MediaType.get("image/png"), new byte[]{1, 2}));
        return send(owner, "/api/parkings", body.build()).getAsJsonObject().get("id").getAsLong();
    }

    static long publish(String city, int type, String fee) throws Exception {
        return publish(session(register(newPhone())), city, type, fee);
    }

    /** The app logs in a new driver with a default plate; answers the driver's own session. */
    static OkHttpClient driver() throws Exception {
        OkHttpClient me = session(login());
        api(me, "/api/createcarnos", "carnopre", "浙", "carno", "A12345");
        return me;
    }

    /** The driver's paid order of a paid space (the fee is covered by a new user's coupon). */
    static long pay(OkHttpClient me, long id) throws Exception {
        long order = api(me, "/api/createorders", "parkingid", id, "longitude", LON, "latitude", LAT).getAsJsonObject().get("id").getAsLong();
        assertEquals("", api(me, "/api/payorders", "id", order, "paytype", 1).getAsString());
        return order;
    }

    static OkHttpClient paidTrip() throws Exception {
        long id = publish("杭州" + newPhone(), 0, "5");
        OkHttpClient me = driver();
        pay(me, id);
        return me;
    }

    /** Navigation as the app opens it for an unfinished trip, at the driver's position. */
    static DaoHangActivity navigation() {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(LAT);
        here.setLongitude(LON);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new DrivingOrderPoller(host).start(LAT, LON);
        await(() -> shadowOf(host).peekNextStartedActivity() != null);
        return open(DaoHangActivity.class, shadowOf(host).getNextStartedActivity());
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    static Intent next(Activity activity) {
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static View row(RecyclerView list, int position) {
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static int rows(RecyclerView list) {
        return ((BaseQuickAdapter) list.getAdapter()).getData().size();
    }

    static void awaitToast(String text) {
        try {
            await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            assertEquals(text, ShadowToast.getTextOfLatestToast());
        }
    }

    static CheWeiListActivity nearby(String city) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.openCheWeiList(host, city, LON, LAT);
        return open(CheWeiListActivity.class, next(host));
    }

    static ZhiFuActivity payment(long parkingid) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.openPayment(host, "" + parkingid, "" + LON, "" + LAT);
        ZhiFuActivity pay = open(ZhiFuActivity.class, next(host));
        await(() -> !text(pay, R.id.tv_jiage).isEmpty());
        return pay;
    }

    static void slideToArrive(DaoHangActivity nav) {
        SeekBar bar = nav.findViewById(R.id.drag_sb);
        bar.setProgress(bar.getMax());
        ((SeekBar.OnSeekBarChangeListener) bar).onStopTrackingTouch(bar);
    }

    @Test
    public void nearbyListFiltersByType() throws Exception {
        String city = "杭州" + newPhone();
        publish(city, 0, "20");
        publish(city, 1, "0");
        login();
        CheWeiListActivity list = nearby(city);
        RecyclerView rows = list.findViewById(R.id.rv_shangping);
        await(() -> rows(rows) == 2);
        assertEquals("20元", ((TextView) row(rows, 0).findViewById(R.id.tv_type_money)).getText().toString());
        list.findViewById(R.id.layout_tb_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_mianfei).performClick();
        await(() -> rows(rows) == 1);
        assertEquals("共享", ((TextView) row(rows, 0).findViewById(R.id.tv_type_name)).getText().toString());
    }

    @Test
    public void detailsShowPhotosThenBook() throws Exception {
        String city = "杭州" + newPhone();
        long id = publish(city, 0, "20");
        driver();
        CheWeiListActivity list = nearby(city);
        RecyclerView rows = list.findViewById(R.id.rv_shangping);
        row(rows, 0).findViewById(R.id.layout_width).performClick();
        CheWeiXiangQinActivity details = open(CheWeiXiangQinActivity.class, next(list));
        assertEquals("车位0", text(details, R.id.tv_poi));
        assertEquals("111.0米", text(details, R.id.tv_juli));
        assertEquals("20元", text(details, R.id.tv_type_money));
        ViewPager banner = (ViewPager) ((ViewGroup) details.findViewById(R.id.convenientBanner)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        banner.getChildAt(0).performClick();
        PhotoQuery photos = open(PhotoQuery.class, next(details));
        assertEquals("1/2", text(photos, R.id.tv_position));
        details.findViewById(R.id.tv_btn).performClick();
        assertEquals("" + id, next(details).getStringExtra("parkingid"));
    }

    @Test
    public void fullyCoveredOrderIsPaidAtOnceAndTheTripStarts() throws Exception {
        long id = publish("杭州" + newPhone(), 0, "5");
        login();
        ZhiFuActivity pay = payment(id);
        assertEquals("0.0", text(pay, R.id.tv_jiage));
        assertEquals("5.0元", text(pay, R.id.tv_youhuijuan));
        pay.findViewById(R.id.tv_zhifu).performClick();
        awaitToast("支付成功");
        assertTrue(Navigator.hasTrip());
        assertEquals(MainTabActivity.class.getName(), next(pay).getComponent().getClassName());
        assertEquals("需要帮助", text(navigation(), R.id.tv_quxiaoOrBangZhu));
    }

    @Test
    public void alipayAndWechatAnswerUnpaidThenCancel() throws Exception {
        String city = "杭州" + newPhone();
        long id = publish(city, 0, "20");
        login();
        ZhiFuActivity pay = payment(id);
        assertEquals("15.0", text(pay, R.id.tv_jiage));
        pay.findViewById(R.id.tv_zhifu).performClick();
        awaitToast("支付失败");
        ShadowToast.reset();
        pay.findViewById(R.id.radio_weixin).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pay.findViewById(R.id.tv_zhifu).performClick();
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        open(WXPayEntryActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        awaitToast("支付失败");
        assertTrue(!pay.isFinishing() && !Navigator.hasTrip());
        pay.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitToast("订单已取消");
        assertTrue(pay.isFinishing());
        assertEquals(1, api(session(register(newPhone())), "/api/parkings?city=" + city + "&longitude=" + LON + "&latitude=" + LAT)
                .getAsJsonArray().size());
    }

    @Test
    public void paymentClosesWhenTheOrderExpires() throws Exception {
        long id = publish("杭州" + newPhone(), 0, "20");
        login();
        ZhiFuActivity pay = payment(id);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15));
        assertEquals("订单已过期!请重新下单~", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isFinishing());
    }

    @Test
    public void navigateSlideToArriveRateAndShare() throws Exception {
        OkHttpClient me = paidTrip();
        DaoHangActivity nav = navigation();
        await(() -> text(nav, R.id.tv_juli).equals("111m"));
        assertTrue(text(nav, R.id.tv_dianhua).contains("****"));
        slideToArrive(nav);
        XinChenJieShu_shoufei rate = open(XinChenJieShu_shoufei.class, next(nav));
        ((RatingBar) rate.findViewById(R.id.rating_pingfen)).setRating(4);
        assertEquals("4.0分", text(rate, R.id.tv_fenshu));
        rate.findViewById(R.id.tv_queding).performClick();
        awaitToast("评价成功");
        XInChenJieShu_fenxiang end = open(XInChenJieShu_fenxiang.class, next(rate));
        await(() -> text(end, R.id.tv_res).startsWith("分享奖励5碳币"));
        assertNull(api(me, "/api/getunendorders?"));
    }

    @Test
    public void cancelFreeTripWithALabel() throws Exception {
        String city = "杭州" + newPhone();
        publish(city, 1, "0");
        driver();
        CheWeiListActivity list = nearby(city);
        row(list.findViewById(R.id.rv_shangping), 0).findViewById(R.id.layout_goTingChe).performClick();
        DaoHangActivity nav = open(DaoHangActivity.class, next(list));
        assertEquals("取消行程", text(nav, R.id.tv_quxiaoOrBangZhu));
        nav.findViewById(R.id.tv_quxiaoOrBangZhu).performClick();
        QuXiaoXinChenActivity cancel = open(QuXiaoXinChenActivity.class, next(nav));
        RecyclerView labels = cancel.findViewById(R.id.rv_list);
        await(() -> rows(labels) == 4);
        cancel.findViewById(R.id.tv_queding).performClick();
        assertEquals("请选择或者填写反馈~", ShadowToast.getTextOfLatestToast());
        row(labels, 1).findViewById(R.id.cb_chewei).performClick();
        cancel.findViewById(R.id.tv_queding).performClick();
        awaitToast("行程已取消");
        RecyclerView again = nearby(city).findViewById(R.id.rv_shangping);
        await(() -> rows(again) == 1);
    }

    @Test
    public void freeTripArrivalAsksHowItWent() throws Exception {
        String city = "杭州" + newPhone();
        publish(city, 1, "0");
        OkHttpClient me = driver();
        CheWeiListActivity list = nearby(city);
        row(list.findViewById(R.id.rv_shangping), 0).findViewById(R.id.layout_goTingChe).performClick();
        DaoHangActivity nav = open(DaoHangActivity.class, next(list));
        slideToArrive(nav);
        QuXiaoXinChenActivity end = open(QuXiaoXinChenActivity.class, next(nav));
        assertEquals("行程结束", text(end, R.id.tv_tb_title));
        ((TextView) end.findViewById(R.id.edit_qita)).setText("很方便");
        end.findViewById(R.id.tv_queding).performClick();
        awaitToast("评价成功");
        assertNull(api(me, "/api/getunendorders?"));
    }

    @Test
    public void complainWithAPhotoThenHistoryAndDetail() throws Exception {
        paidTrip();
        DaoHangActivity nav = navigation();
        nav.findViewById(R.id.tv_quxiaoOrBangZhu).performClick();
        TouSuActivity complain = open(TouSuActivity.class, next(nav));
        ((TextView) complain.findViewById(R.id.edit_bianji)).setText("车位被占用");
        complain.findViewById(R.id.tv_send).performClick();
        assertEquals("请添加投诉照片,至少一张!", ShadowToast.getTextOfLatestToast());
        row(complain.findViewById(R.id.rv_zhaoPian), 0).findViewById(R.id.img_photo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.paizhao_onClick).performClick();
        shadowOf(complain).receiveResult(next(complain), Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        complain.findViewById(R.id.tv_send).performClick();
        assertEquals(MainTabActivity.class.getName(), next(complain).getComponent().getClassName());
        complain.findViewById(R.id.layout_tb_right).performClick();
        TouSuListActivity history = open(TouSuListActivity.class, next(complain));
        RecyclerView rows = history.findViewById(R.id.rv_shangping);
        await(() -> rows(rows) == 1);
        assertEquals("投诉中", ((TextView) row(rows, 0).findViewById(R.id.tv_zhuangtai)).getText().toString());
        row(rows, 0).performClick();
        TouSuXiangQinActivity detail = open(TouSuXiangQinActivity.class, next(history));
        RecyclerView steps = detail.findViewById(R.id.rv_tousu);
        steps.scrollToPosition(1);
        assertEquals("投诉理由:车位被占用", ((TextView) row(steps, 1).findViewById(R.id.tv_tousuText)).getText().toString());
    }

    @Test
    public void freeEndFromPushAndOwnerRatesAfterThankYouFee() throws Exception {
        String owner = login();
        Navigator.saveJPushBinding();
        new TalkReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).putExtra(JPushInterface.EXTRA_MESSAGE,
                "{\"type\":3,\"data\":\"{\\\"type\\\":1,\\\"phone\\\":\\\"13912345678\\\",\\\"score\\\":4.5,\\\"remark\\\":\\\"谢谢\\\"}\"}"));
        XInChenJieShu_mianfei free = open(XInChenJieShu_mianfei.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("139****5678", text(free, R.id.tv_dianhua));
        assertEquals(View.VISIBLE, free.findViewById(R.id.layout_btn_type).getVisibility());

        OkHttpClient driver = session(register(newPhone()));
        long order = pay(driver, publish(session(owner), "杭州" + newPhone(), 0, "5"));
        api(driver, "/api/arrive", "id", order);
        new SoundPlayer().playDiaoluoSound();
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        GanXieFeiActivityDialog thanks = open(GanXieFeiActivityDialog.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        thanks.findViewById(R.id.tv_goPinJia).performClick();
        XinChenJieShu_end_pingjia rate = open(XinChenJieShu_end_pingjia.class, next(thanks));
        rate.onBackPressed();
        assertEquals("评价后才能关闭哦~", ShadowToast.getTextOfLatestToast());
        rate.findViewById(R.id.tv_queding).performClick();
        awaitToast("评价成功");
        assertTrue(rate.isFinishing());
    }

    @Test
    public void navigationPanelTogglesAndVoiceSpeaksAfterReopen() throws Exception {
        paidTrip();
        DaoHangActivity nav = navigation();
        View panel = nav.findViewById(R.id.layout_userData);
        nav.findViewById(R.id.layout_jiantou).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(panel.getTranslationY() < 0);
        nav.findViewById(R.id.layout_jiantou).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, panel.getTranslationY(), 0);
        Robolectric.buildActivity(DaoHangActivity.class, nav.getIntent()).setup().destroy();
        navigation();
        NaviVoiceBroadcaster.getInstance().onCalculateRouteFailure(0);
        settle();
        assertTrue(ShadowLog.getLogsForTag("SpeechSynthesizer").stream().anyMatch(l -> l.msg.equals("路线规划失败")));
    }

    @Test
    public void complaintStatusTexts() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        String[] texts = {"投诉中", "处理中", "已取消", "已完成"};
        for (int i = 0; i < 4; i++) {
            OrderStatusHelper.bindComplaintStatus(100 * (i + 1), view);
            assertEquals(texts[i], view.getText().toString());
        }
        assertEquals("投诉理由:", OrderStatusHelper.complaintStageText(10));
        assertEquals("投诉过程:", OrderStatusHelper.complaintStageText(200));
        assertEquals("投诉结果:", OrderStatusHelper.complaintStageText(400));
    }
}
