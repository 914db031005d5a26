/*
 * Robolectric tests of the side-menu screens against the test backend, with AppTest's helpers to
 * log in, publish, drive and call the API. A test builds a screen with open(), acts on it through
 * tap(), type(), pick() and photo(), and follows each screen it starts with opened(), which builds
 * the next started intent into a live activity. rows() lays a list out and reduces one view per
 * shown row to a string, so a whole list's state can be compared in one assertion. The last two
 * tests check the paging adapter and phone masking on their own, without the server.
 */
package com.garrovia.ld.dahuangfeng;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garrovia.ld.dahuangfeng.base.baseAdapter.BaseLoadAdapter;
import com.garrovia.ld.dahuangfeng.base.baseAdapter.LoadAdapterBuilder;
import com.garrovia.ld.dahuangfeng.base.baseAdapter.LoadAdapterListener;
import com.garrovia.ld.dahuangfeng.model.UserModel;
import com.garrovia.ld.dahuangfeng.util.Navigator;
import com.garrovia.ld.dahuangfeng.util.UrlConstants;
import com.garrovia.ld.dahuangfeng.util.baseUtil.FormatUtils;
import com.garrovia.ld.dahuangfeng.view.menu.chepai.*;
import com.garrovia.ld.dahuangfeng.view.menu.jilu.*;
import com.garrovia.ld.dahuangfeng.view.menu.qianbao.*;
import com.garrovia.ld.dahuangfeng.view.menu.shezhi.*;
import com.garrovia.ld.dahuangfeng.view.menu.user.*;
import com.garrovia.ld.dahuangfeng.view.menu.xiaoxi.*;
import com.amap.api.maps.MapView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** The side menus (plates, records, wallet, settings, feedback, profile, password and phone, messages). */
public class MenuJobsTest extends AppTest {

    @Test
    public void platesAddDefaultDelete() throws Exception {
        // session() turns the logged-in phone into a cookie for direct API calls later in the
        // test.
        String me = session(login());
        ChePaiListNewActivity list = open(ChePaiListNewActivity.class);
        await(() -> text(list, R.id.tv_name).equals("您没有绑定的车牌~"));
        addPlate(list, "111", false);
        addPlate(list, "222", true);
        addPlate(list, "333", false);
        RecyclerView rows = list.findViewById(R.id.rv_chepai);
        // The province and letter picked in addPlate give every plate the 浙A prefix. The middle
        // plate was added as default.
        assertEquals("[浙A111, 浙A222, 浙A333] [, *, ]", rows(rows, R.id.tv_name) + " " + rows(rows, R.id.cb_moren));
        // an unchecked box makes its plate the default
        CheckBox third = rows.getChildAt(2).findViewById(R.id.cb_moren);
        third.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        await(() -> rows(rows, R.id.cb_moren).equals("[, , *]"));
        // deleting a plate that is not the default leaves the default where it is
        rows.getChildAt(1).performLongClick();
        // Only rows 0 and 2 remain; the default moved to 浙A333 above, so this deletes the
        // non-default 浙A222.
        confirm();
        awaitToast("删除成功!");
        assertEquals("[浙A111, 浙A333] [, *]", rows(rows, R.id.tv_name) + " " + rows(rows, R.id.cb_moren));
        // deleting the default makes the first plate left the default, here and on the server
        rows.getChildAt(1).performLongClick();
        confirm();
        await(() -> rows(rows, R.id.cb_moren).equals("[*]"));
        // A screen opened afresh reads the list from the server, which shows the default moved
        // there too.
        RecyclerView fresh = open(ChePaiListNewActivity.class).findViewById(R.id.rv_chepai);
        await(() -> (rows(fresh, R.id.tv_name) + rows(fresh, R.id.cb_moren)).equals("[浙A111][*]"));
        // a default plate never shown yet, far down the list, loses its mark to the one ticked
        for (int i = 0; i < 40; i++) call(me, "/api/createcarnos", "carnopre", "浙B", "carno", i, "isdefault", 0);
        RecyclerView many = open(ChePaiListNewActivity.class).findViewById(R.id.rv_chepai);
        await(() -> rows(many, R.id.tv_name).startsWith("[浙A111, 浙B0,"));
        many.getChildAt(0).findViewById(R.id.cb_moren).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // The first row, 浙A111, is expected ticked and the rows after it not.
        await(() -> rows(many, R.id.cb_moren).startsWith("[*, , "));
        // 41 plates fill positions 0 to 40, so this shows the end of the list; no row there may
        // keep a tick.
        many.scrollToPosition(40);
        assertFalse(rows(many, R.id.cb_moren).contains("*"));
    }

    @Test
    public void recordsOfTripsAndSpaces() throws Exception {
        String me = session(login()), owner = newSession();
        // A space of the user's own, published and then cancelled, so the spaces tab has one
        // record.
        call(me, "/api/cancelparkings", "id", publish(me, "杭州市", 1, "0", 30.2, 120.1));
        drive(me, "ME1", publish(owner, "杭州市", 1, "0", 30.2, 120.1), 30.2, 120.1);
        JiLuActivity jilu = open(JiLuActivity.class);
        List<Fragment> tabs = jilu.getSupportFragmentManager().getFragments();
        RecyclerView orders = tabs.get(0).getView().findViewById(R.id.rv_list);
        // The finished drive is the only order, and it shows as completed.
        await(() -> rows(orders, R.id.tv_zhuangtai).equals("[已完成]"));
        orders.getChildAt(0).performClick();
        // The driver's plate "ME1" is shown with the 浙A prefix.
        assertEquals("浙AME1", text(opened(jilu, TinCheXiangQinActivity.class).get(), R.id.tv_chepai));
        // the top right button opens the footprints of the tab shown
        assertEquals("停车足迹", text(jilu, R.id.tv_tb_right));
        tap(jilu, R.id.layout_tb_right);
        MapView map = opened(jilu, ZuJiActivity.class).get().findViewById(R.id.mapview_main);
        // The footprint map is expected to show one marker, for the one trip.
        await(() -> map.getMap().getMapScreenMarkers().size() == 1);
        ((ViewPager) jilu.findViewById(R.id.viewPater_bar)).setCurrentItem(1);
        assertEquals("发布足迹", text(jilu, R.id.tv_tb_right));
        View spaces = tabs.get(1).getView();
        // The cancelled space is still listed, and the count shows 1.
        await(() -> rows(spaces.findViewById(R.id.rv_list), R.id.tv_name).equals("[文三路口 文三路1号]"));
        await(() -> text(spaces, R.id.tv_num).equals("1"));
    }

    @Test
    public void walletWithdrawPointsCoupons() throws Exception {
        String me = session(login()), driver = newSession();
        // The other account drives on the user's paid space of price 5, which credits the user 5.
        drive(driver, "ME1", publish(me, "杭州市", 0, "5", 30.2, 120.1), 30.2, 120.1);
        // The user drives on a free space; the points checked below come from this trip.
        drive(me, "ME1", publish(driver, "杭州市", 1, "0", 30.2, 120.1), 30.2, 120.1);
        WoDeYuEActivity wallet = open(WoDeYuEActivity.class);
        RecyclerView ledger = wallet.findViewById(R.id.rv_yue);
        await(() -> text(wallet, R.id.tv_yue).equals("5") && rows(ledger, R.id.tv_money).equals("[+5.0元]"));
        // no payout account yet: bind one first, then the withdraw form opens
        tap(wallet, R.id.tv_tixian);
        Activity bind = opened(wallet, BangDinZhiFuBaoActivity.class).get();
        type(bind, R.id.edit_zhanghao, "me@alipay.example");
        type(bind, R.id.edit_zhanghao2, "me@alipay.example");
        type(bind, R.id.edit_name, "张三");
        tap(bind, R.id.tv_ok);
        Activity withdraw = opened(wallet, TiXianActivity.class).get();
        // "." is no number, so the amount is asked for again.
        type(withdraw, R.id.edit_num, ".");
        tap(withdraw, R.id.tv_tixian);
        assertEquals("请输入要提现的金额!", toast());
        // 0.99 is under the minimum; the value 1 used below is accepted.
        type(withdraw, R.id.edit_num, "0.99");
        tap(withdraw, R.id.tv_tixian);
        assertEquals("提现金额需大于1.0元", toast());
        // 5.01 is more than the balance of 5.
        type(withdraw, R.id.edit_num, "5.01");
        tap(withdraw, R.id.tv_tixian);
        assertEquals("可提现余额不足!", toast());
        type(withdraw, R.id.edit_num, "1");
        tap(withdraw, R.id.tv_tixian);
        ActivityController<TiXianSuccessActivity> done = opened(withdraw, TiXianSuccessActivity.class);
        assertEquals("已提现1元", text(done.get(), R.id.tv_money));
        // The success screen is destroyed before the wallet is expected to show the new balance.
        done.destroy();
        // 5 − 1 = 4 left, with the newest entry first in the ledger.
        await(() -> text(wallet, R.id.tv_yue).equals("4") && rows(ledger, R.id.tv_money).equals("[-1.0元, +5.0元]"));
        ledger.getChildAt(0).performClick();
        Activity progress = opened(wallet, TiXianXiangQingActivity.class).get();
        await(() -> text(progress, R.id.tv_type).equals("处理中"));
        // points for the trip, coupons of a new account
        JiFenListActivity points = open(JiFenListActivity.class);
        await(() -> text(points, R.id.tv_jifen).equals("10碳币") && rows(points.findViewById(R.id.rv_jifen), R.id.tv_money).equals("[+10]"));
        YouHuiJuanListActivity coupons = open(YouHuiJuanListActivity.class);
        await(() -> rows(coupons.findViewById(R.id.rv_youhuijuan), R.id.tv_name).equals("[新用户红包]"));
    }

    @Test
    public void settingsGuideSoundCacheAboutVersions() throws Exception {
        login();
        SheZhiActivity settings = open(SheZhiActivity.class);
        tap(settings, R.id.layout_yongHuZhiLan);
        Intent guide = shadowOf(settings).getNextStartedActivity();
        assertEquals(UrlConstants.userGuideUrl + " 用户指南", guide.getStringExtra("url") + " " + guide.getStringExtra("title"));
        // the switch is on while sound plays; turning it off is what SoundPlayer reads
        assertTrue(((Switch) settings.findViewById(R.id.switch_yinxiao)).isChecked());
        tap(settings, R.id.switch_yinxiao);
        assertFalse(Navigator.isSoundOn());
        // A file is placed in the image cache folder so that clearing has something to remove.
        File photo = new File(settings.getCacheDir(), "image_manager_disk_cache/photo.0");
        photo.getParentFile().mkdirs();
        photo.createNewFile();
        tap(settings, R.id.layout_huancun);
        assertEquals("清除成功!", toast());
        // After clearing, the cache folder has no entries at all, not even the image cache folder.
        assertEquals(0, settings.getCacheDir().list().length);
        tap(settings, R.id.layout_guanyu);
        Activity about = opened(settings, GuanYuActivity.class).get();
        tap(about, R.id.tv_banben);
        // The version here is left as installed, so the check finds nothing newer.
        awaitToast("您是最新版本");
        tap(settings, R.id.layout_banben);
        Activity notes = opened(settings, BanBenShuoMingActivity.class).get();
        await(() -> rows(notes.findViewById(R.id.rv_list), R.id.tv_shuoming).equals("[首个版本:\n找车位、发布车位、钱包与消息。]"));
    }

    @Test
    public void feedbackWithPhoto() throws Exception {
        login();
        YiJianFanKuiActivity feedback = open(YiJianFanKuiActivity.class);
        // 130 copies of one character, more than the box takes.
        type(feedback, R.id.edit_yijian, new String(new char[130]).replace('\0', '车'));
        // The remaining count never goes below "0".
        assertEquals("0", text(feedback, R.id.tv_zishu));
        type(feedback, R.id.edit_yijian, "车位太少");
        // 4 characters leave 96, which fits a 100-character limit.
        assertEquals("96", text(feedback, R.id.tv_zishu));
        type(feedback, R.id.edit_lianXiFangShi, "me@mail.example");
        RecyclerView photos = feedback.findViewById(R.id.rv_zhaoPian);
        layout(photos);
        // The first cell of the photo grid is the add slot.
        photos.getChildAt(0).findViewById(R.id.img_photo).performClick();
        photo(feedback);
        layout(photos);
        // After one photo the grid shows the photo and the add slot.
        assertEquals(2, photos.getChildCount());
        tap(feedback, R.id.tv_btn);
        // The progress dialog is taken before the screen finishes, so its last title can still be
        // read.
        Dialog progress = ShadowDialog.getLatestDialog();
        await(() -> feedback.isFinishing());
        assertEquals("提交成功,感谢您的反馈", toast());
        // The upload reached 100% before the success toast.
        assertEquals("上传图片中(100%)", ((TextView) progress.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void profileEdit() throws Exception {
        String phone = login();
        XiuGaiGeRenXinXiActivity profile = open(XiuGaiGeRenXinXiActivity.class);
        assertEquals(phone, text(profile, R.id.tv_id));
        type(profile, R.id.edit_ninCheng, "小黄");
        tap(profile, R.id.layout_xinbie);
        // Sex column value 1 is "女".
        pick(1);
        assertEquals("女", text(profile, R.id.tv_xinbie));
        tap(profile, R.id.layout_shengRi);
        // Month value 5 shows as 05, and the date is zero-padded.
        pick(1990, 5, 20);
        assertEquals("1990年05月20日", text(profile, R.id.tv_shengRi));
        type(profile, R.id.edit_ZhiYe, "司机");
        type(profile, R.id.edit_qianMing, "一路顺风");
        tap(profile, R.id.layout_touxiang);
        photo(profile);
        tap(profile, R.id.layout_tb_right);
        await(() -> profile.isFinishing());
        UserModel user = Navigator.getUser();
        // The saved user must hold every edited field, the birthday formatted back to Chinese.
        assertEquals("小黄 女 司机 一路顺风 1990年05月20日", user.getNickName() + " " + user.getSex() + " " + user.getOccupation() + " "
                + user.getSignaTure() + " " + FormatUtils.formatDateChinese(user.getBirthDay()));
        // The new photo was uploaded and its URL points under the server's file path.
        assertTrue(user.getImageUrl().startsWith(BASE + "/files/"));
    }

    @Test
    public void changePasswordAndPhone() throws Exception {
        String phone = login();
        GeRenZhonXinActivity centre = open(GeRenZhonXinActivity.class);
        tap(centre, R.id.layout_XiuGaiMiMa);
        Activity check = opened(centre, XiuGaiMiMaOrDianHuaActivity.class).get();
        assertEquals("修改密码 " + phone, text(check, R.id.tv_tb_title) + " " + text(check, R.id.tv_shoujihao));
        sms(check, R.id.tv_yangZhenMa);
        // The code is read from the backend's record of the last SMS sent to the phone.
        type(check, R.id.edit_yanzhenma, BackendServer.lastSmsCode(phone));
        tap(check, R.id.tv_queding);
        Activity password = opened(check, GaiMiMaActivity.class).get();
        type(password, R.id.edit_mima1, "new456");
        type(password, R.id.edit_mima2, "new456");
        tap(password, R.id.tv_queding);
        awaitToast("密码修改成功");
        // Logging in with the new password must succeed.
        session(phone, "new456");
        // the phone: the code to the old number, then to the new one
        tap(centre, R.id.layout_XiuGaiShouJi);
        Activity check2 = opened(centre, XiuGaiMiMaOrDianHuaActivity.class).get();
        sms(check2, R.id.tv_yangZhenMa);
        // The first code still goes to the old number.
        type(check2, R.id.edit_yanzhenma, BackendServer.lastSmsCode(phone));
        tap(check2, R.id.tv_queding);
        Activity newPhone = opened(check2, GaiShouJiActivity.class).get();
        String other = newPhone();
        type(newPhone, R.id.edit_shoujihao, other);
        sms(newPhone, R.id.tv_yangZhenMa);
        // The second code goes to the new number.
        type(newPhone, R.id.edit_yanzhenma, BackendServer.lastSmsCode(other));
        tap(newPhone, R.id.tv_queding);
        // The user's login becomes the new number once the change goes through.
        await(() -> other.equals(Navigator.getUser().getLogin()));
    }

    @Test
    public void messagesReadAndClear() throws Exception {
        String me = session(login());
        drive(me, "ME1", publish(newSession(), "杭州市", 0, "5", 30.2, 120.1), 30.2, 120.1);
        // Built directly so the test keeps the controller, and the screen is used again after the
        // child screens close.
        ActivityController<XiaoXiMainListActivity> centre = Robolectric.buildActivity(XiaoXiMainListActivity.class).setup();
        RecyclerView kinds = centre.get().findViewById(R.id.rv_list);
        await(() -> rows(kinds, R.id.tv_name).equals("[活动消息, 服务消息, 系统消息]"));
        // All three kinds start unread.
        assertEquals("[•, •, •]", rows(kinds, R.id.img_weiDu));
        kinds.getChildAt(2).performClick();
        ActivityController<XiTongMessageActivity> system = opened(centre.get(), XiTongMessageActivity.class);
        RecyclerView list = system.get().findViewById(R.id.rv_list);
        await(() -> rows(list, R.id.tv_biaoti).equals("[欢迎加入蜂享]"));
        list.getChildAt(0).performClick();
        Activity detail = opened(system.get(), XiTongXiaoXiXiangQinActivity.class).get();
        assertTrue(text(detail, R.id.tv_content).startsWith("\u3000\u3000注册成功"));
        // Only the system kind loses its unread mark once its list has been opened and closed.
        system.destroy();
        assertEquals("[•, •, ]", rows(kinds, R.id.img_weiDu));
        // service messages: clear them all
        kinds.getChildAt(1).performClick();
        ActivityController<FuWuMessageActivity> service = opened(centre.get(), FuWuMessageActivity.class);
        await(() -> rows(service.get().findViewById(R.id.rv_list), R.id.tv_biaoti).equals("[订单支付成功]"));
        tap(service.get(), R.id.layout_tb_right);
        confirm();
        await(() -> service.get().isFinishing());
        service.destroy();
        // Once its messages are cleared, the service kind leaves the list.
        assertEquals("[活动消息, 系统消息]", rows(kinds, R.id.tv_name));
        centre.get().onRefresh();
        // After a refresh from the server the service kind stays gone, and activity messages are
        // still unread.
        await(() -> (rows(kinds, R.id.tv_name) + rows(kinds, R.id.img_weiDu)).equals("[活动消息, 系统消息][•, ]"));
        // activity messages: one without a cover shows the grey in its place
        kinds.getChildAt(0).performClick();
        Activity events = opened(centre.get(), HuoDongMessageActivity.class).get();
        await(() -> rows(events.findViewById(R.id.rv_list), R.id.tv_biaoti).equals("[邀请好友得红包]"));
        // The cover view gets a ColorDrawable when the message has no image.
        await(() -> ((ImageView) events.findViewById(R.id.img_ad)).getDrawable() instanceof ColorDrawable);
    }

    // ---- the rules these screens rest on

    @Test
    public void loadAdapterPages() {
        Activity activity = open(Activity.class);
        List<Integer> asked = new ArrayList<>();
        // A bare adapter on an empty list; its listener records each page number it is asked for.
        BaseLoadAdapter adapter = new LoadAdapterBuilder<String>(activity, new RecyclerView(activity), R.layout.rv_jifen).build()
                .setListener(new LoadAdapterListener<String>() {
                    @Override
                    public void onLoadMore(int page) {
                        asked.add(page);
                    }

                    @Override
                    public void convert(BaseViewHolder helper, String item) {
                    }
                });
        // reload() asks for page 0 first.
        adapter.reload();
        adapter.setData(new ArrayList<>(Collections.nCopies(10, "row")));
        // After a full page of 10 rows, the next request asks for page 1.
        adapter.onLoadMoreRequested();
        adapter.setData(new ArrayList<>(Collections.nCopies(3, "row")));
        adapter.onLoadMoreRequested();
        // Pages are appended: 10 + 3 + 0 = 13 rows, with pages 0, 1 and 2 asked for.
        adapter.setData(new ArrayList<>());
        assertEquals("[0, 1, 2] 13", asked + " " + adapter.getData().size());
        // a refresh that finds no rows any more shows none
        adapter.reload();
        // After a reload, an empty page 0 leaves no rows at all, not the 13 from before.
        adapter.setData(new ArrayList<>());
        assertEquals("[0, 1, 2, 0] 0", asked + " " + adapter.getData().size());
    }

    @Test
    public void maskPhoneHidesTheMiddleFour() {
        // Characters 4 to 7 are masked: "139" + "****" + "3913".
        assertEquals("139****3913", FormatUtils.maskPhone("13913913913"));
    }

    private void addPlate(ChePaiListNewActivity list, String number, boolean makeDefault) {
        tap(list, R.id.layout_add);
        AddChePaiActivity add = opened(list, AddChePaiActivity.class).get();
        // Adding from the plate list passes type "2" to the add screen.
        assertEquals("2", add.getIntent().getStringExtra("type"));
        tap(add, R.id.tv_paizhao);
        // The first province and the first letter give the 浙A prefix the tests expect.
        pick(0, 0);
        type(add, R.id.edit_num, number);
        ((CheckBox) add.findViewById(R.id.cb_moren)).setChecked(makeDefault);
        tap(add, R.id.tv_bangDin);
        // Waits until the add screen has closed and the list has reloaded with the new plate.
        await(() -> add.isFinishing() && rows(list.findViewById(R.id.rv_chepai), R.id.tv_name).contains(number));
    }

    // ---- helpers

    private static <T extends Activity> T open(Class<T> type) {
        // These screens are not tracked or destroyed after the test.
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Builds the screen this one started, as the host would, once it has started one. */
    private static <T extends Activity> ActivityController<T> opened(Activity from, Class<T> type) {
        // next(from) gives the intent the screen started, so the screen built from it receives the
        // same extras as on a phone.
        return Robolectric.buildActivity(type, next(from)).setup();
    }

    /** Asks for an SMS code: the drag screen this opens sends it. */
    private static void sms(Activity from, int button) {
        tap(from, button);
        Activity verify = opened(from, YanZhenActivity.class).get();
        SeekBar bar = verify.findViewById(R.id.bar_view);
        // Moving the bar to its maximum, then ending the drag through the bar's own listener,
        // sends the code.
        bar.setProgress(bar.getMax());
        ((SeekBar.OnSeekBarChangeListener) bar).onStopTrackingTouch(bar);
        // the countdown runs for the length the server gave (60 s)
        await(() -> verify.isFinishing() && text(from, button).matches("5\\ds后重发"));
    }

    /** The photo dialog's camera, answered by the host's camera. */
    private static void photo(Activity activity) {
        ShadowDialog.getLatestDialog().findViewById(R.id.paizhao_onClick).performClick();
        Intent camera = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
    }

    /** Sets the shown picker's columns to these values and submits. */
    private static void pick(int... values) {
        // The picker dialog's layout: child 0 of the root holds the buttons, child 1 the columns.
        ViewGroup root = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup columns = (ViewGroup) root.getChildAt(1);
        // Only NumberPicker children take values, in order. values must have at least as many
        // entries as there are pickers, or indexing past its end throws.
        for (int i = 0, v = 0; i < columns.getChildCount(); i++) {
            if (columns.getChildAt(i) instanceof NumberPicker) ((NumberPicker) columns.getChildAt(i)).setValue(values[v++]);
        }
        ((ViewGroup) root.getChildAt(0)).getChildAt(2).performClick();
    }

    /** This view in each row shown: its text, "*" for a ticked box, "•" for a mark shown. */
    private static String rows(RecyclerView rows, int id) {
        // Laying out first makes sure the rows exist as children; only rows currently on screen
        // are read.
        layout(rows);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View view = rows.getChildAt(i).findViewById(id);
            // CheckBox is tested before TextView because a CheckBox is itself a TextView. Rows
            // without the view add nothing.
            if (view instanceof CheckBox) shown.add(((CheckBox) view).isChecked() ? "*" : "");
            else if (view instanceof TextView) shown.add(((TextView) view).getText().toString());
            else if (view != null) shown.add(view.getVisibility() == View.VISIBLE ? "•" : "");
        }
        return shown.toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static void layout(View view) {
        // An exact 1080×1920 pass, the same for every list, so what counts as shown is the same
        // each time.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        // Ending animations lets removed or changed rows settle before they are read.
        if (view instanceof RecyclerView && ((RecyclerView) view).getItemAnimator() != null) {
            ((RecyclerView) view).getItemAnimator().endAnimations();
        }
    }

    /** A click as a finger gives it: ButterKnife takes one click per pass of the main looper. */
    private static void tap(Activity activity, int id) {
        // Idling before the click lets the previous click's pass finish, so this click is not
        // dropped.
        shadowOf(getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
