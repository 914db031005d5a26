/*
 * Runs the parking-space publishing screens end to end under Robolectric, after an inherited
 * login(). Each step opens a screen from the intent the previous screen started, then fills
 * fields, taps views and checks toasts, texts, the next intent and the server's JSON. The local
 * open() records every controller in OPENED, so close() can tear the screens down after each test.
 * close() also restores the default time zone, which paidForm() changes. place(), paidForm(),
 * pickTime() and addPhoto() build the location extra, a ready paid form, a time chosen through the
 * picker dialog's columns, and a photo returned as a gallery result.
 */
package com.garrovia.ld.dahuangfeng;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.NaviLatLng;
import com.garrovia.ld.dahuangfeng.model.ChangeLocation;
import com.garrovia.ld.dahuangfeng.model.FaBuModel;
import com.garrovia.ld.dahuangfeng.model.MapLocationMoldel;
import com.garrovia.ld.dahuangfeng.util.Navigator;
import com.garrovia.ld.dahuangfeng.util.ShareUtil;
import com.garrovia.ld.dahuangfeng.util.UrlConstants;
import com.garrovia.ld.dahuangfeng.view.chewei.fabu.AddCheWeiShouFeiActivity;
import com.garrovia.ld.dahuangfeng.view.chewei.fabu.FaBuListActivity;
import com.garrovia.ld.dahuangfeng.view.chewei.fabu.FaBuXieYiActivity;
import com.garrovia.ld.dahuangfeng.view.chewei.fabu.FaBuXinXiActivity;
import com.garrovia.ld.dahuangfeng.view.chewei.fabu.FaBuZhongMapActivity;
import com.garrovia.ld.dahuangfeng.view.chewei.fabu.XuanZheDiZhiMapActivity;
import com.garrovia.ld.dahuangfeng.view.menu.main.MainTabActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PublishJobsTest extends AppTest {

    @Test
    public void agreementOnceThenForm() throws Exception {
        login();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The same JSON location string is passed in and compared on the way out, so it must
        // survive both screens unchanged.
        String place = place(39.95, 116.45);
        Navigator.openAgreement(host, ShareUtil.ParkingFeeType.MianFei, place);
        // open() first asserts that the intent names FaBuXieYiActivity, so a request that skipped
        // the agreement fails here.
        FaBuXieYiActivity agreement = open(FaBuXieYiActivity.class, shadowOf(host).getNextStartedActivity());
        // The free fee type must load the free protocol page in the screen's web view.
        assertEquals(UrlConstants.freeProtocolUrl, shadowOf((WebView) agreement.findViewById(R.id.web_webview)).getLastLoadedUrl());
        click(agreement, R.id.btn_xieyi);
        Intent form = shadowOf(agreement).getNextStartedActivity();
        // Accepting forwards the caller's location extra to the form as it is.
        assertEquals(place, form.getStringExtra("location"));
        open(FaBuXinXiActivity.class, form);
        // Same free request again: now the started intent must name the form directly.
        Navigator.openAgreement(host, ShareUtil.ParkingFeeType.MianFei, place);
        open(FaBuXinXiActivity.class, shadowOf(host).getNextStartedActivity());
        // Accepting the free agreement does not cover paid spaces, so this request still opens the
        // agreement.
        Navigator.openAgreement(host, ShareUtil.ParkingFeeType.ShouFei, place);
        open(FaBuXieYiActivity.class, shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void addressFromTheMap() throws Exception {
        login();
        // The device position differs from the location extra, so the picked address comes from
        // the map, not from the form's input.
        locate(31.2345, 121.4567);
        Intent intent = new Intent(app(), AddCheWeiShouFeiActivity.class)
                .putExtra("type", ShareUtil.ParkingFeeType.ShouFei).putExtra("location", place(39.95, 116.45));
        AddCheWeiShouFeiActivity form = open(AddCheWeiShouFeiActivity.class, intent);
        // A non-empty guide price shows the form has finished its loading before the address
        // picker is opened.
        await(() -> text(form, R.id.jiaGe_ZhiDao).length() > 0);
        click(form, R.id.layout_xuanZheDiZhi);
        // the user pans before the map has loaded, and later away and back before the first answer comes
        ActivityController<XuanZheDiZhiMapActivity> screen = Robolectric.buildActivity(XuanZheDiZhiMapActivity.class, shadowOf(form).getNextStartedActivity()).create();
        // The map is taken after create() but before start(), so the first camera move happens
        // before the screen has loaded.
        AMap aMap = ((MapView) screen.get().findViewById(R.id.mapview_main)).getMap();
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(31.3, 121.5), 18));
        // Recorded in OPENED because this screen is built by hand rather than through open(), so
        // close() still destroys it.
        OPENED.add(screen.start().postCreate(null).resume().visible());
        XuanZheDiZhiMapActivity map = screen.get();
        // The confirm button appears only once the map has answered; the two later moves then go
        // away and back to the located point.
        await(() -> map.findViewById(R.id.tv_queding).getVisibility() == View.VISIBLE);
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(31.3, 121.5), 18));
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(31.2345, 121.4567), 18));
        // 确定 is tapped as soon as it shows
        for (int i = 0; i < 20 && map.findViewById(R.id.tv_queding).getVisibility() != View.VISIBLE; i++) shadowOf(Looper.getMainLooper()).runOneTask();
        click(map, R.id.tv_queding);
        settle();
        // The form's address field must hold the address the picker answered for the final camera
        // position.
        assertEquals("北京市朝阳区23路45号", text(form, R.id.tv_dizhi));
    }

    @Test
    public void publishFreeSpaceWithPhoto() throws Exception {
        login();
        // Kept in variables because the server query below reuses them with an offset.
        double lat = 22.5, lon = 114;
        FaBuXinXiActivity form = open(FaBuXinXiActivity.class, new Intent(app(), FaBuXinXiActivity.class)
                .putExtra("type", ShareUtil.ParkingFeeType.MianFei).putExtra("location", place(lat, lon)));
        assertEquals("共享车位", text(form, R.id.tv_type));
        click(form, R.id.tv_faBuCheWei);
        // Publishing without a photo is refused with a toast, even after the type label shows the
        // free kind.
        assertEquals("请添加车位照片,至少一张!", toast());
        ((EditText) form.findViewById(R.id.edit_beizhu)).setText("地下一层");
        addPhoto(form);
        click(form, R.id.tv_faBuCheWei);
        awaitToast("发布成功");
        // A successful publish returns to the main tab screen.
        assertEquals(MainTabActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());

        FaBuListActivity list = open(FaBuListActivity.class, new Intent(app(), FaBuListActivity.class));
        View row = row(list, R.id.rv_fabu);
        // A new free space is listed as waiting to be taken, with its free marker visible.
        assertEquals("待抢单", text(row, R.id.tv_zhuangtai));
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_mianfei).getVisibility());

        // The query point is 0.001 degrees of latitude (about 111 m) north of the space, so the
        // space must be found as a nearby result and not only at its exact point. The test takes
        // the first result as the new space.
        JsonObject space = call("", "/api/parkings?longitude=" + lon + "&latitude=" + (lat + 0.001)).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("地下一层", space.getAsJsonObject("parkingVM").get("remark").getAsString());
        // Exactly one image, the photo added above.
        assertEquals(1, space.getAsJsonObject("parkingVM").getAsJsonArray("images").size());

        click(row, R.id.tv_quxiao);
        // Cancelling from the row asks first, and the positive button confirms.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // row() is fetched again inside the condition because the list rebinds after cancelling,
        // and the first row may then be a new view.
        await(() -> "已取消".equals(text(row(list, R.id.rv_fabu), R.id.tv_zhuangtai)));
    }

    @Test
    public void publishPaidSpace() throws Exception {
        login();
        AddCheWeiShouFeiActivity form = paidForm(30.5, 104.5);
        click(form, R.id.tv_fabu);
        // The detailed address is checked before the price or the times.
        assertEquals("请填写详细地址!", toast());
        ((EditText) form.findViewById(R.id.edit_dizhi)).setText("B2-018");
        EditText price = form.findViewById(R.id.jiaGe_HongBao);
        // The price field's input filtering is checked directly: ".5" gains a leading zero to
        // become "0.5".
        price.setText(".5");
        assertEquals("0.5", price.getText().toString());
        price.setText("3.456");
        // Digits past two decimals are dropped, not rounded: "3.456" becomes "3.45".
        assertEquals("3.45", price.getText().toString());
        click(form, R.id.tv_fabu);
        // Once the address is set, a missing time range is the next refusal.
        assertEquals("请完善车位停入时间!", toast());
        pickTime(form, R.id.time_star, 9, 0);
        pickTime(form, R.id.time_end, 10, 0);
        pickTime(form, R.id.time_end, 8, 30);
        // An end of 08:30 before a start of 09:00 is refused, and the end field is cleared.
        assertEquals("最晚时间必须要比最早时间大,请重新选择!", toast());
        assertEquals("", text(form, R.id.time_end));
        pickTime(form, R.id.time_star, 7, 0);
        pickTime(form, R.id.time_end, 8, 5);
        // paidForm() sets the clock to 08:00, so an end of 08:05 is only 5 minutes ahead. That is
        // under the 10 minutes required, so it is refused even though it is after the 07:00 start.
        assertEquals("最晚时间必须要大于当前时间10分钟,请重新选择!", toast());
        pickTime(form, R.id.time_end, 10, 0);
        assertEquals("07:00", text(form, R.id.time_star));
        // Accepted times are shown zero-padded as HH:mm.
        assertEquals("10:00", text(form, R.id.time_end));
        addPhoto(form);
        click(form, R.id.tv_fabu);
        awaitToast("发布成功");

        // A paid publish opens the waiting map instead of returning to the main tab.
        FaBuZhongMapActivity map = open(FaBuZhongMapActivity.class, shadowOf(form).getNextStartedActivity());
        assertEquals("车位发布中", text(map, R.id.tv_tb_title));
        assertEquals(View.VISIBLE, map.findViewById(R.id.layout_time).getVisibility());
        // The help view exists in the layout but is not shown while the space is waiting.
        assertFalse(map.findViewById(R.id.tv_bangzhu).isShown());
        click(map, R.id.layout_tb_left);
        // On this dialog it is the negative button that confirms the cancellation.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        awaitToast("车位已取消");
        assertEquals(MainTabActivity.class.getName(), shadowOf(map).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void driverTakesPaidSpace() throws Exception {
        login();
        double lat = 36.5, lon = 117.5;
        AddCheWeiShouFeiActivity form = paidForm(lat, lon);
        ((EditText) form.findViewById(R.id.edit_dizhi)).setText("B2-018");
        ((EditText) form.findViewById(R.id.jiaGe_HongBao)).setText("3");
        pickTime(form, R.id.time_star, 9, 0);
        pickTime(form, R.id.time_end, 10, 0);
        addPhoto(form);
        click(form, R.id.tv_fabu);
        // The published model is read from this intent below to get the space id for the other
        // user's booking.
        Intent published = next(form);
        FaBuZhongMapActivity waiting = open(FaBuZhongMapActivity.class, published);

        // another user books and pays it (the new user's coupon covers it): the server's chat message turns the open map
        take(newSession(), "12345", ((FaBuModel) published.getSerializableExtra("Model")).getId(), lat, lon + 0.05);
        // No screen is reopened: the open waiting map must change its own title and plate when the
        // server's message arrives.
        await(() -> "被抢单—行程中".equals(text(waiting, R.id.tv_tb_title)));
        // The plate combines the prefix with the "12345" passed to take().
        assertEquals("浙A12345", text(waiting, R.id.tv_chepai));
        FaBuListActivity list = open(FaBuListActivity.class, new Intent(app(), FaBuListActivity.class));
        assertEquals("进行中", text(row(list, R.id.rv_fabu), R.id.tv_zhuangtai));
        ((RecyclerView) list.findViewById(R.id.rv_fabu)).getChildAt(0).performClick();
        Intent intent = next(list);
        FaBuModel taken = (FaBuModel) intent.getSerializableExtra("Model");
        FaBuZhongMapActivity map = open(FaBuZhongMapActivity.class, intent);
        // Integer division to whole minutes, never below 1: a difference of 150 gives 2, and a
        // difference of 30 gives 0, raised to 1.
        long minutes = Math.max(1, (taken.getEstarrivetime() - taken.getCurrenttime()) / 60);
        assertTrue(text(map, R.id.tv_resTime).contains("请在" + minutes + "分钟内到达"));

        // the driver's navigation sends its position and, asked for it, the route
        Navigator.sendLocationMessage(new ChangeLocation(0, new ChangeLocation.Location(lat, lon + 0.05), taken.getOrderid()), taken.getDriverid());
        // then its next position behind an unreadable message and one for another order
        map.onMessagesReceived(batch("你好", new ChangeLocation(0, new ChangeLocation.Location(lat, lon), taken.getOrderid() + 1),
                new ChangeLocation(0, new ChangeLocation.Location(lat, lon + 0.06), taken.getOrderid())));
        // The unreadable message and the one for another order must be skipped, so only the last
        // position may move the marker.
        settle();
        // Marker 1 is taken as the taker's marker. It must sit at lon + 0.06 and not at lon, the
        // other order's position.
        assertEquals(lon + 0.06, ((MapView) map.findViewById(R.id.mapview_main)).getMap().getMapScreenMarkers().get(1).getPosition().longitude, 1e-9);
        ChangeLocation route = new ChangeLocation(3, null, taken.getOrderid());
        route.setWayPointList(Arrays.asList(new NaviLatLng(lat, lon + 0.06), new NaviLatLng(lat, lon)));
        // A route message carries no single location, only the waypoints set just above.
        Navigator.sendLocationMessage(route, taken.getDriverid());
        settle();

        click(map, R.id.tv_quxiao);
        AlertDialog force = ShadowAlertDialog.getLatestAlertDialog();
        // Forced cancellation shows the number of cancellations left today before it asks.
        assertEquals("您本日剩余可取消3次", shadowOf(force).getTitle().toString());
        force.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // As on the waiting map, the negative button confirms and the cancellation toast follows.
        awaitToast("车位已取消");
    }

    /**
     * Captured once when the class loads, before any test changes the default, so close() can
     * always restore the original.
     */
    static final TimeZone ZONE = TimeZone.getDefault();
    /**
     * Static and shared by every test: filled by open() and by addressFromTheMap, and emptied only
     * in close().
     */
    static final List<ActivityController<?>> OPENED = new ArrayList<>();

    @After
    public void close() {
        TimeZone.setDefault(ZONE);
        // Steps each screen back through pause, stop and destroy, in that order, so no screen
        // survives into the next test.
        for (ActivityController<?> screen : OPENED) screen.pause().stop().destroy();
        OPENED.clear();
    }

    /**
     * The model's constructor takes longitude before latitude, while this helper takes latitude
     * first.
     */
    static String place(double lat, double lon) {
        return new Gson().toJson(new MapLocationMoldel("北京市", "北京市", "朝阳区", "北京市朝阳区起点", "起点", lon, lat));
    }

    /** Creates the screen an intent names, as the host would. */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Fails at once when a screen started a different activity than the test expects, before
        // anything is built.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        OPENED.add(screen);
        // Lets the new screen's startup work finish before the caller reads its views.
        settle();
        return screen.get();
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static View row(Activity activity, int list) {
        RecyclerView view = activity.findViewById(list);
        // The list binds later than setup, so this waits until the first child exists and holds a
        // status view.
        await(() -> view.getChildCount() > 0 && view.getChildAt(0).findViewById(R.id.tv_zhuangtai) != null);
        return view.getChildAt(0);
    }

    /** The paid form at a point of its own, in Shanghai's zone, the clock at 08:00 there (Robolectric's clock starts at 0). */
    AddCheWeiShouFeiActivity paidForm(double lat, double lon) {
        // Changed before the form opens; close() puts the original zone back after the test.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        AddCheWeiShouFeiActivity form = open(AddCheWeiShouFeiActivity.class, new Intent(app(), AddCheWeiShouFeiActivity.class)
                .putExtra("type", ShareUtil.ParkingFeeType.ShouFei).putExtra("location", place(lat, lon)));
        // The guide price arriving marks the end of the form's loading; the price is expected to
        // be "5".
        await(() -> "5".equals(text(form, R.id.jiaGe_ZhiDao)));
        return form;
    }

    /**
     * Fills the time dialog by its layout positions: the root's child 1 holds the columns, column
     * 0 is the hour and column 2 the minute. The root's child 0 holds the button at index 2, which
     * is tapped to confirm.
     */
    static void pickTime(Activity activity, int id, int hour, int minute) {
        click(activity, id);
        ViewGroup root = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup columns = (ViewGroup) root.getChildAt(1);
        ((NumberPicker) columns.getChildAt(0)).setValue(hour);
        ((NumberPicker) columns.getChildAt(2)).setValue(minute);
        click(((ViewGroup) root.getChildAt(0)).getChildAt(2));
    }

    /** Taps the add tile, chooses the album and answers the pick with a file, as the gallery would. */
    static void addPhoto(Activity activity) throws Exception {
        RecyclerView photos = activity.findViewById(R.id.rv_zhaoPian);
        // The add tile is the last child of the photo list, so this still works when photos are
        // already present.
        photos.getChildAt(photos.getChildCount() - 1).findViewById(R.id.img_photo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.xiangce_onClick).performClick();
        File file = new File(activity.getCacheDir(), "space.png");
        // A real 40 by 30 PNG in the cache directory, so the screen can open and read the returned
        // file.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
        // Answers the intent the album option started, delivering RESULT_OK with the file's URI as
        // the picked data.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file)));
        settle();
    }
}
