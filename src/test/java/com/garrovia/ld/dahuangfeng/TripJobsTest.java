/*
 * Runs the driver's side of a booking under Robolectric against the server: the nearby list and
 * its filter, space details, payment and its expiry, navigation, arrival, rating and sharing,
 * cancelling, and complaints. publish(), take() and login() set up the server's state. The local
 * helpers then open each screen from the intent its host started and wait for lists to bind. Each
 * test publishes into a city name made unique with newPhone(), so spaces from other tests never
 * appear in its list. Unlike PublishJobsTest, this class's open() does not record controllers for
 * teardown.
 */
package com.garrovia.ld.dahuangfeng;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrovia.ld.dahuangfeng.model.ChangeLocation;
import com.garrovia.ld.dahuangfeng.model.DrivingOrderVMModel;
import com.garrovia.ld.dahuangfeng.util.Navigator;
import com.garrovia.ld.dahuangfeng.util.baseUtil.FormatUtils;
import com.garrovia.ld.dahuangfeng.util.navi.NaviVoiceBroadcaster;
import com.garrovia.ld.dahuangfeng.util.order.DrivingOrderPoller;
import com.garrovia.ld.dahuangfeng.util.order.OrderStatusHelper;
import com.garrovia.ld.dahuangfeng.view.chewei.xinchen.CheWeiListActivity;
import com.garrovia.ld.dahuangfeng.view.chewei.xinchen.CheWeiXiangQinActivity;
import com.garrovia.ld.dahuangfeng.view.chewei.xinchen.DaoHangActivity;
import com.garrovia.ld.dahuangfeng.view.chewei.xinchen.QuXiaoXinChenActivity;
import com.garrovia.ld.dahuangfeng.view.chewei.xinchen.TouSuActivity;
import com.garrovia.ld.dahuangfeng.view.chewei.xinchen.TouSuListActivity;
import com.garrovia.ld.dahuangfeng.view.chewei.xinchen.TouSuXiangQinActivity;
import com.garrovia.ld.dahuangfeng.view.chewei.xinchen.XInChenJieShu_fenxiang;
import com.garrovia.ld.dahuangfeng.view.chewei.xinchen.XinChenJieShu_shoufei;
import com.garrovia.ld.dahuangfeng.view.chewei.xinchen.ZhiFuActivity;
import com.garrovia.ld.dahuangfeng.view.menu.main.MainTabActivity;
import com.garrovia.ld.dahuangfeng.view.menu.main.PhotoQuery;
import com.garrovia.ld.dahuangfeng.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TripJobsTest extends AppTest {

    /**
     * The single point used for publishing, locating, listing and paying, so distances between
     * them stay fixed.
     */
    static final double LAT = 30.0, LON = 120.0;

    /** The app logs in a new driver with a default plate; answers the driver's own session. */
    static String driver() throws Exception {
        String me = session(login());
        call(me, "/api/createcarnos", "carnopre", "浙A", "carno", "12345");
        return me;
    }

    /** The app's new driver has paid for a paid space (a new user's coupon covers it): the trip starts. */
    static String paidTrip() throws Exception {
        long id = publish(newSession(), "杭州" + newPhone(), 0, "5", LAT, LON);
        String me = session(login());
        take(me, "12345", id, LAT, LON);
        return me;
    }

    /** Navigation as the app opens it for an unfinished trip, at the driver's position. */
    static DaoHangActivity navigation() {
        locate(LAT, LON);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new DrivingOrderPoller(host).start(LAT, LON);
        return open(DaoHangActivity.class, next(host));
    }

    /**
     * Asserts the intent names the expected screen, builds it through setup and settles before
     * returning.
     */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    static View row(RecyclerView list, int position) {
        // Waits for the adapter position to be bound, which may not be true right after the data
        // arrives.
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Counts the adapter's data, not the laid-out rows, so rows that have not been drawn are still
     * counted.
     */
    static int rows(RecyclerView list) {
        return ((BaseQuickAdapter) list.getAdapter()).getData().size();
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
        // The price field fills only after the order has loaded, so callers can read prices at
        // once.
        await(() -> !text(pay, R.id.tv_jiage).isEmpty());
        return pay;
    }

    static void slideToArrive(DaoHangActivity nav) {
        SeekBar bar = nav.findViewById(R.id.drag_sb);
        // setProgress alone does not end a drag, so the stop-tracking callback is invoked directly
        // on the bar, which is cast to its own listener.
        bar.setProgress(bar.getMax());
        ((SeekBar.OnSeekBarChangeListener) bar).onStopTrackingTouch(bar);
    }

    @Test
    public void nearbyListFiltersByType() throws Exception {
        String city = "杭州" + newPhone();
        publish(newSession(), city, 0, "20", LAT, LON);
        publish(newSession(), city, 1, "0", LAT, LON);
        login();
        CheWeiListActivity list = nearby(city);
        RecyclerView rows = list.findViewById(R.id.rv_shangping);
        await(() -> rows(rows) == 2);
        // The first row is the 20-yuan space, shown with its price.
        assertEquals("20元", text(row(rows, 0), R.id.tv_type_money));
        list.findViewById(R.id.layout_tb_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_mianfei).performClick();
        // Choosing the free option in the filter dialog leaves one row, the shared space.
        await(() -> rows(rows) == 1);
        assertEquals("共享", text(row(rows, 0), R.id.tv_type_name));
    }

    @Test
    public void detailsShowPhotosThenBook() throws Exception {
        String city = "杭州" + newPhone();
        long id = publish(newSession(), city, 0, "20", LAT, LON);
        driver();
        CheWeiListActivity list = nearby(city);
        RecyclerView rows = list.findViewById(R.id.rv_shangping);
        row(rows, 0).findViewById(R.id.layout_width).performClick();
        CheWeiXiangQinActivity details = open(CheWeiXiangQinActivity.class, next(list));
        assertEquals("文三路口", text(details, R.id.tv_poi));
        // The distance is shown in metres with one decimal.
        assertEquals("111.0米", text(details, R.id.tv_juli));
        assertEquals("20元", text(details, R.id.tv_type_money));
        ViewPager banner = (ViewPager) ((ViewGroup) details.findViewById(R.id.convenientBanner)).getChildAt(0);
        // The banner's first child is the ViewPager, whose adapter holds two photos.
        assertEquals(2, banner.getAdapter().getCount());
        banner.getChildAt(0).performClick();
        PhotoQuery photos = open(PhotoQuery.class, next(details));
        // The photo viewer opens at the tapped photo, shown as position 1 of 2.
        assertEquals("1/2", text(photos, R.id.tv_position));
        details.findViewById(R.id.tv_btn).performClick();
        // Booking passes the space id on as a string extra.
        assertEquals("" + id, next(details).getStringExtra("parkingid"));
    }

    @Test
    public void fullyCoveredOrderIsPaidAtOnceAndTheTripStarts() throws Exception {
        long id = publish(newSession(), "杭州" + newPhone(), 0, "5", LAT, LON);
        login();
        ZhiFuActivity pay = payment(id);
        // The coupon covers the whole price, so the amount due is 0.0 and payment succeeds without
        // a payment app.
        assertEquals("0.0", text(pay, R.id.tv_jiage));
        assertEquals("5.0元", text(pay, R.id.tv_youhuijuan));
        pay.findViewById(R.id.tv_zhifu).performClick();
        awaitToast("支付成功");
        assertTrue(Navigator.hasTrip());
        assertEquals(MainTabActivity.class.getName(), next(pay).getComponent().getClassName());
        // Once paid, the navigation screen offers help in place of the cancel-trip label shown on
        // free trips.
        assertEquals("需要帮助", text(navigation(), R.id.tv_quxiaoOrBangZhu));
    }

    @Test
    public void alipayAndWechatAnswerUnpaidThenCancel() throws Exception {
        String city = "杭州" + newPhone();
        long id = publish(newSession(), city, 0, "20", LAT, LON);
        login();
        ZhiFuActivity pay = payment(id);
        // 15.0 is the 20 price minus the 5.0 coupon seen in the fully covered case.
        assertEquals("15.0", text(pay, R.id.tv_jiage));
        pay.findViewById(R.id.tv_zhifu).performClick();
        awaitToast("支付失败");
        // Clears the failure toast, so the next awaitToast() can only match the WeChat result.
        ShadowToast.reset();
        pay.findViewById(R.id.radio_weixin).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pay.findViewById(R.id.tv_zhifu).performClick();
        // The WeChat request is started from the application context, so it is read from the
        // application's shadow and not from the payment screen.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        open(WXPayEntryActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        awaitToast("支付失败");
        // After both failures the payment screen stays open and no trip has started.
        assertTrue(!pay.isFinishing() && !Navigator.hasTrip());
        pay.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitToast("订单已取消");
        assertTrue(pay.isFinishing());
        // After the cancellation the space is listed again, so the city's list holds exactly its
        // one space.
        assertEquals(1, call(newSession(), "/api/parkings?city=" + city + "&longitude=" + LON + "&latitude=" + LAT)
                .getAsJsonArray().size());
    }

    @Test
    public void paymentClosesWhenTheOrderExpires() throws Exception {
        long id = publish(newSession(), "杭州" + newPhone(), 0, "20", LAT, LON);
        login();
        ZhiFuActivity pay = payment(id);
        // After fifteen minutes of main-looper time the screen shows the expiry toast and
        // finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15));
        assertEquals("订单已过期!请重新下单~", toast());
        assertTrue(pay.isFinishing());
    }

    @Test
    public void navigateSlideToArriveRateAndShare() throws Exception {
        String me = paidTrip();
        DaoHangActivity nav = navigation();
        // A distance of 111 metres is shown without decimals, unlike the details screen.
        await(() -> text(nav, R.id.tv_juli).equals("111m"));
        // The owner's phone number is shown masked.
        assertTrue(text(nav, R.id.tv_dianhua).contains("****"));
        // the owner's arrival request comes behind an unreadable message and one for another order
        long order = ((DrivingOrderVMModel) nav.getIntent().getSerializableExtra("Model")).getId();
        // Only the last message matches this order, so the dialog below must come from it.
        nav.onMessagesReceived(batch("你好", new ChangeLocation(4, null, order + 1), new ChangeLocation(4, null, order)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请确认到达", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        slideToArrive(nav);
        XinChenJieShu_shoufei rate = open(XinChenJieShu_shoufei.class, next(nav));
        ((RatingBar) rate.findViewById(R.id.rating_pingfen)).setRating(4);
        // A rating of 4 is shown with one decimal.
        assertEquals("4.0分", text(rate, R.id.tv_fenshu));
        rate.findViewById(R.id.tv_queding).performClick();
        awaitToast("评价成功");
        XInChenJieShu_fenxiang end = open(XInChenJieShu_fenxiang.class, next(rate));
        await(() -> text(end, R.id.tv_res).startsWith("分享奖励5碳币"));
        // Once rated, the driver has no unended order left, so the server answers null.
        assertNull(call(me, "/api/getunendorders?"));
    }

    @Test
    public void cancelFreeTripWithALabel() throws Exception {
        String city = "杭州" + newPhone();
        publish(newSession(), city, 1, "0", LAT, LON);
        driver();
        CheWeiListActivity list = nearby(city);
        row(list.findViewById(R.id.rv_shangping), 0).findViewById(R.id.layout_goTingChe).performClick();
        DaoHangActivity nav = open(DaoHangActivity.class, next(list));
        // A free trip offers cancelling in the slot where a paid trip offers help.
        assertEquals("取消行程", text(nav, R.id.tv_quxiaoOrBangZhu));
        nav.findViewById(R.id.tv_quxiaoOrBangZhu).performClick();
        QuXiaoXinChenActivity cancel = open(QuXiaoXinChenActivity.class, next(nav));
        RecyclerView labels = cancel.findViewById(R.id.rv_list);
        // The cancel screen loads four reasons. Sending with none chosen and nothing typed is
        // refused.
        await(() -> rows(labels) == 4);
        cancel.findViewById(R.id.tv_queding).performClick();
        assertEquals("请选择或者填写反馈~", toast());
        // Ticking the reason at adapter position 1 is enough to send.
        row(labels, 1).findViewById(R.id.cb_chewei).performClick();
        cancel.findViewById(R.id.tv_queding).performClick();
        awaitToast("行程已取消");
        RecyclerView again = nearby(city).findViewById(R.id.rv_shangping);
        // After the cancellation the free space is back in the nearby list.
        await(() -> rows(again) == 1);
    }

    @Test
    public void freeTripArrivalAsksHowItWent() throws Exception {
        String city = "杭州" + newPhone();
        publish(newSession(), city, 1, "0", LAT, LON);
        String me = driver();
        CheWeiListActivity list = nearby(city);
        row(list.findViewById(R.id.rv_shangping), 0).findViewById(R.id.layout_goTingChe).performClick();
        DaoHangActivity nav = open(DaoHangActivity.class, next(list));
        slideToArrive(nav);
        // Arriving on a free trip reuses the cancel screen, titled as the end of the trip.
        QuXiaoXinChenActivity end = open(QuXiaoXinChenActivity.class, next(nav));
        assertEquals("行程结束", text(end, R.id.tv_tb_title));
        ((TextView) end.findViewById(R.id.edit_qita)).setText("很方便");
        end.findViewById(R.id.tv_queding).performClick();
        awaitToast("评价成功");
        // Written feedback alone closes the trip, leaving no unended order.
        assertNull(call(me, "/api/getunendorders?"));
    }

    @Test
    public void complainWithAPhotoThenHistoryAndDetail() throws Exception {
        paidTrip();
        DaoHangActivity nav = navigation();
        nav.findViewById(R.id.tv_quxiaoOrBangZhu).performClick();
        TouSuActivity complain = open(TouSuActivity.class, next(nav));
        ((TextView) complain.findViewById(R.id.edit_bianji)).setText(new String(new char[130]).replace('\0', '车'));
        assertEquals("0", text(complain, R.id.shuliang));
        ((TextView) complain.findViewById(R.id.edit_bianji)).setText("车位被占用");
        complain.findViewById(R.id.tv_send).performClick();
        assertEquals("请添加投诉照片,至少一张!", toast());
        row(complain.findViewById(R.id.rv_zhaoPian), 0).findViewById(R.id.img_photo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.paizhao_onClick).performClick();
        // The camera option's result is answered with a bitmap in the "data" extra, not with a
        // file URI.
        shadowOf(complain).receiveResult(next(complain), Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        complain.findViewById(R.id.tv_send).performClick();
        // With a photo attached, sending returns to the main tab.
        assertEquals(MainTabActivity.class.getName(), next(complain).getComponent().getClassName());
        complain.findViewById(R.id.layout_tb_right).performClick();
        TouSuListActivity history = open(TouSuListActivity.class, next(complain));
        RecyclerView rows = history.findViewById(R.id.rv_shangping);
        await(() -> rows(rows) == 1);
        // The new complaint is listed with the first status text.
        assertEquals("投诉中", text(row(rows, 0), R.id.tv_zhuangtai));
        row(rows, 0).performClick();
        TouSuXiangQinActivity detail = open(TouSuXiangQinActivity.class, next(history));
        RecyclerView steps = detail.findViewById(R.id.rv_tousu);
        assertEquals(1, rows(steps));
        assertEquals("投诉理由:车位被占用", text(row(steps, 0), R.id.tv_tousuText));
        // The complainant is shown through FormatUtils.maskPhone() of the logged-in user's login.
        assertEquals("投诉人:" + FormatUtils.maskPhone(Navigator.getUser().getLogin()), text(row(steps, 0), R.id.tv_tousuRen));
    }

    @Test
    public void navigationPanelTogglesAndVoiceSpeaksAfterReopen() throws Exception {
        paidTrip();
        DaoHangActivity nav = navigation();
        View panel = nav.findViewById(R.id.layout_userData);
        nav.findViewById(R.id.layout_jiantou).performClick();
        // Three seconds let the slide animation finish before its offset is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(panel.getTranslationY() < 0);
        nav.findViewById(R.id.layout_jiantou).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The second tap returns the panel to an offset of 0.
        assertEquals(0, panel.getTranslationY(), 0);
        // A second navigation screen is built and destroyed, then navigation is opened again
        // through the poller.
        Robolectric.buildActivity(DaoHangActivity.class, nav.getIntent()).setup().destroy();
        navigation();
        // A route failure on the shared broadcaster must still be spoken, and it shows up in the
        // SpeechSynthesizer log tag.
        NaviVoiceBroadcaster.getInstance().onCalculateRouteFailure(0);
        settle();
        assertTrue(ShadowLog.getLogsForTag("SpeechSynthesizer").stream().anyMatch(l -> l.msg.equals("路线规划失败")));
    }

    @Test
    public void complaintStatusTexts() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        String[] texts = {"投诉中", "处理中", "已取消", "已完成"};
        for (int i = 0; i < 4; i++) {
            // Status codes 100 to 400 map to the four texts in order; for example i = 2 gives 300,
            // which shows "已取消".
            OrderStatusHelper.bindComplaintStatus(100 * (i + 1), view);
            assertEquals(texts[i], view.getText().toString());
        }
        // Stage texts are checked for 10, 200 and 400, giving the reason, process and result
        // labels.
        assertEquals("投诉理由:", OrderStatusHelper.complaintStageText(10));
        assertEquals("投诉过程:", OrderStatusHelper.complaintStageText(200));
        assertEquals("投诉结果:", OrderStatusHelper.complaintStageText(400));
    }
}
