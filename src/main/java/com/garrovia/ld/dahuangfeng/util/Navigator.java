/*
 * Static helpers that launch the app's screens and keep session flags in MyApplication's
 * preference store. Trip, sound, device id, user, push and chat bindings are each stored as a
 * string under one key, where an empty string means unset. The saved user's JSON is the shared
 * state: getUser rebuilds it on every call, and the binding checks and verify shortcuts call
 * getUser().getId() or getLogin(), so they need a saved user. logout undoes it by clearing the
 * chat binding, the user, the cookie and the push binding, in that order, posting an event before
 * and after.
 */
package com.garrovia.ld.dahuangfeng.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.StringUtils;
import com.garrovia.ld.dahuangfeng.base.MyApplication;
import com.garrovia.ld.dahuangfeng.model.ChangeLocation;
import com.garrovia.ld.dahuangfeng.model.CheWeiModel;
import com.garrovia.ld.dahuangfeng.model.DrivingOrderVMModel;
import com.garrovia.ld.dahuangfeng.model.EventModel;
import com.garrovia.ld.dahuangfeng.model.FaBuModel;
import com.garrovia.ld.dahuangfeng.model.GanXieFeiModel;
import com.garrovia.ld.dahuangfeng.model.MianFeiEndModel;
import com.garrovia.ld.dahuangfeng.model.TouSuMoldel;
import com.garrovia.ld.dahuangfeng.model.UserModel;
import com.garrovia.ld.dahuangfeng.view.chewei.fabu.AddCheWeiShouFeiActivity;
import com.garrovia.ld.dahuangfeng.view.chewei.fabu.FaBuXieYiActivity;
import com.garrovia.ld.dahuangfeng.view.chewei.fabu.FaBuXinXiActivity;
import com.garrovia.ld.dahuangfeng.view.chewei.fabu.FaBuZhongMapActivity;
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
import com.garrovia.ld.dahuangfeng.view.login.IsLoginService;
import com.garrovia.ld.dahuangfeng.view.login.LoginActivity;
import com.garrovia.ld.dahuangfeng.view.menu.chepai.AddChePaiActivity;
import com.garrovia.ld.dahuangfeng.view.menu.jilu.ZuJiActivity;
import com.garrovia.ld.dahuangfeng.view.menu.main.H5Activity;
import com.garrovia.ld.dahuangfeng.view.menu.main.MainTabActivity;
import com.garrovia.ld.dahuangfeng.view.menu.qianbao.WoDeYuEActivity;
import com.garrovia.ld.dahuangfeng.view.menu.user.GeRenZhonXinActivity;
import com.garrovia.ld.dahuangfeng.view.menu.user.XiuGaiMiMaOrDianHuaActivity;
import com.garrovia.ld.dahuangfeng.view.menu.user.YanZhenActivity;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Response;

/**
 * 跳转管理类
 * 用来存放程序的一些相对独立的工具方法
 */

public class Navigator {
    //将秒数格式化为字符串
    public static String formatTimestamp(long timestamp) {
        // SimpleDateFormat uses the device's default time zone and locale, so the same seconds
        // value can print differently on different devices.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Converts seconds to milliseconds: 60 becomes 60000 ms, which prints as 1970-01-01
        // 00:01:00 in a UTC zone.
        return format.format(timestamp * 1000);
    }
    //将字符串中的字面量\n替换为换行符
    public static String decodeNewlines(String text) {
        // For example, the six-character text a\nb (with a real backslash) becomes "a", a line
        // break, then "b".
        return text.replace("\\n", "\n");
    }
    //判断是否登录，启动服务
    public static void startLoginService(Activity activity) {
        Intent service = new Intent(activity, IsLoginService.class);
        activity.startService(service);
    }
    //判断是否有进行中的行程
    public static boolean hasTrip() {
        // Any non-empty value counts as an active trip, not only the "yes" that setTrip writes.
        if (MyApplication.getPreferences().getString("XingCheng", "").isEmpty()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Clearing stores an empty string rather than removing the key, which hasTrip reads the same
     * as never set.
     */
    public static void setTrip(boolean has) {
        if (has) {
            MyApplication.getPreferences().put("XingCheng", "yes");
        } else {
            MyApplication.getPreferences().put("XingCheng", "");
        }
    }
    //读取声音设置，未设置时返回true
    public static boolean isSoundOn() {
        // Returns true when the key is unset or empty. setSoundOn(false) stores "false", which
        // is non-empty, so it reads back as off.
        return MyApplication.getPreferences().getString("ShengYin", "").isEmpty();
    }

    /**
     * Stores the inverse flag that isSoundOn reads: an empty string means on, and "false" means
     * off.
     */
    public static void setSoundOn(boolean on) {
        if (on) {
            MyApplication.getPreferences().put("ShengYin", "");
        } else {
            MyApplication.getPreferences().put("ShengYin", "false");
        }
    }
    //生成设备id并保存
    public static String getDeviceId() {
        // The id is generated only once and then persisted, so later calls return the same value.
        if (MyApplication.getPreferences().getString("Deviceid", "").isEmpty()) {
            // The current epoch milliseconds plus two random ints, each from 0 to 999999. For
            // example, 1000 + 5 + 7 gives 1012, so the result lies at most 1999998 above the clock
            // reading.
            long deviceId = (new Date()).getTime() + (int) (Math.random() * 1000000) + (int) (Math.random() * 1000000);
            MyApplication.getPreferences().put("Deviceid", deviceId + "");
        }
        return MyApplication.getPreferences().getString("Deviceid");
    }

    public static void removeSessionCookie() {
        // Drops only the cookies that OkGo's cookie jar holds for the base URL, which is the
        // server session.
        HttpUrl url = HttpUrl.parse(UrlConstants.baseUrl);
        OkGo.getInstance().getCookieJar().getCookieStore().removeCookie(url);
    }

    public static void saveUser(UserModel user) {
        // Null stores an empty string so that getUser returns null; this branch posts no event.
        if (user == null) {
            MyApplication.getPreferences().put("User", "");
        } else {
            MyApplication.getPreferences().put("User", new Gson().toJson(user));
            // Posts event 3 after each non-null save, once the new JSON has been written.
            EventBusUtil.postEvent(new EventModel(3));
        }
    }

    /**
     * Deserializes a fresh object on every call, so changes to a returned UserModel persist only
     * through saveUser.
     */
    public static UserModel getUser() {
        String json = MyApplication.getPreferences().getString("User");
        if (StringUtils.isEmpty(json)) {
            return null;
        } else {
            return new Gson().fromJson(json, UserModel.class);
        }
    }

    public static boolean isLoggedIn() {
        return getUser() != null;
    }

    public static boolean isJPushBound() {
        // True only when the stored push binding equals the current user's id as text: a binding
        // left by another account counts as unbound. Needs a saved user.
        return !MyApplication.getPreferences().getString("JiGuang", "").isEmpty() && MyApplication.getPreferences().getString("JiGuang", "").equals("" + getUser().getId());
    }

    public static void saveJPushBinding() {
        // Needs a saved user; stores its id as text so isJPushBound can compare it.
        MyApplication.getPreferences().put("JiGuang", "" + getUser().getId());
    }

    /**
     * Returns 1 when the stored chat binding matches the current user and the chat client reports
     * an earlier login, 2 when the binding does not match but the client is logged in, and 3 when
     * the client is not logged in. For example, binding "42", user id 42 and a logged-in client
     * give 1.
     */
    public static int getChatLoginState() {
        int action = 3;
        if (!MyApplication.getPreferences().getString("HuanXin", "").isEmpty() && MyApplication.getPreferences().getString("HuanXin", "").equals("" + getUser().getId())) {
            if (EMClient.getInstance().isLoggedInBefore()) {
                // The Logger.d digits only trace which branch ran; they are not the returned code.
                Logger.d("3");
                action = 1;
            } else {
                Logger.d("4");
            }
        } else {
            if (EMClient.getInstance().isLoggedInBefore()) {
                Logger.d("1");
                action = 2;
            } else {
                Logger.d("2");
            }
        }
        return action;
    }

    public static void saveHuanXinBinding() {
        // Needs a saved user; the stored id is what getChatLoginState compares against.
        MyApplication.getPreferences().put("HuanXin", "" + getUser().getId());
    }

    public static void logout() {

        EventBusUtil.postReloadEvent();

        // The logout request is fired without waiting, and its result is ignored.
        OkGo.post(UrlConstants.logoutUrl).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

            }
        });
        // Clears the chat binding so the next getChatLoginState cannot return 1 for this account.
        MyApplication.getPreferences().put("HuanXin", "");
        EMClient.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {
            }
            @Override
            public void onProgress(int progress, String status) {
            }
            @Override
            public void onError(int code, String message) {
            }
        });
        // Passing null clears the stored user, so isLoggedIn becomes false and event 3 is not
        // posted.
        saveUser(null);
        Navigator.removeSessionCookie();
        // Clearing the push binding makes isJPushBound false for whoever logs in next.
        MyApplication.getPreferences().put("JiGuang", "");
        EventBusUtil.postEvent(new EventModel(17));
    }

    /**
     * Picks the stored agreement flag for the fee type: MianFei reads one key, and every other
     * type reads the other.
     */
    public static void openAgreement(Activity activity, ShareUtil.ParkingFeeType type, String location) {
        if (type == ShareUtil.ParkingFeeType.MianFei) {
            openAgreementOrForm(activity, type, MyApplication.getPreferences().getString("MianFeiXieYi"), location);
        } else {
            openAgreementOrForm(activity, type, MyApplication.getPreferences().getString("ShouFeiXieYi"), location);
        }
    }

    private static void openAgreementOrForm(Activity activity, ShareUtil.ParkingFeeType type, String agreed, String location) {
        // An empty flag opens the agreement screen with the same type and location extras. A
        // non-empty one skips straight to the publish form.
        if (StringUtils.isEmpty(agreed)) {
            Intent intent = new Intent(activity, FaBuXieYiActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("location", location);
            activity.startActivity(intent);
        } else {
            openPublishForm(activity, type, location);
        }
    }

    public static void openPublishForm(Activity activity, ShareUtil.ParkingFeeType type, String location) {
        // MianFei opens the free publish form, and every other type opens the paid form. Both get
        // identical extras.
        if (type == ShareUtil.ParkingFeeType.MianFei) {
            Intent intent = new Intent(activity, FaBuXinXiActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("location", location);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, AddCheWeiShouFeiActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("location", location);
            activity.startActivity(intent);
        }
    }

    public static void openFaBuPage(Activity activity, FaBuModel model) {
        Intent intent = new Intent(activity, FaBuZhongMapActivity.class);
        intent.putExtra("Model", model);
        activity.startActivity(intent);
    }

    public static void openMainTab(Activity activity) {
        Intent intent = new Intent(activity, MainTabActivity.class);
        // CLEAR_TOP with SINGLE_TOP finishes the activities above an existing instance and hands
        // it the intent, rather than stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    public static void openPersonalCenter(Activity activity) {
        Intent intent = new Intent(activity, GeRenZhonXinActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    public static void openCheWeiList(Activity activity, String city, double lon, double lat) {
        Intent intent = new Intent(activity, CheWeiListActivity.class);
        intent.putExtra("city", city);
        // Coordinates travel as strings, for example 116.4 becomes "116.4", so the receiver has to
        // parse them.
        intent.putExtra("longitude", "" + lon);
        intent.putExtra("latitude", "" + lat);
        activity.startActivity(intent);
    }

    public static void openPayment(Activity activity, String id, String lon, String lat) {
        Intent intent = new Intent(activity, ZhiFuActivity.class);
        intent.putExtra("parkingid", id);
        // The arguments are already strings; a null one becomes the text "null".
        intent.putExtra("longitude", "" + lon);
        intent.putExtra("latitude", "" + lat);
        activity.startActivity(intent);
    }

    public static void openAddChePaiNew(Activity activity) {
        // Type "1" marks the booking flow: once a plate is added, the main map retries the booking.
        openAddChePai(activity, "1");
    }

    public static void openCheWeiDetail(Activity activity, CheWeiModel model, double lat, double lon) {
        Intent intent = new Intent(activity, CheWeiXiangQinActivity.class);
        intent.putExtra("Model", model);
        // The extra keys are "la" and "lon"; note that the parameter order is lat first, then lon.
        intent.putExtra("la", "" + lat);
        intent.putExtra("lon", "" + lon);
        activity.startActivity(intent);
    }

    public static void openAddChePai(Activity activity, String type) {
        Intent intent = new Intent(activity, AddChePaiActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    public static void openNavigation(Activity activity, DrivingOrderVMModel model) {
        Intent intent = new Intent(activity, DaoHangActivity.class);
        intent.putExtra("Model", model);
        // Reuses an existing navigation screen and clears the screens above it, so the new model
        // arrives through the existing instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    public static void openOrderOperation(Activity activity, String orderId, ShareUtil.OrderOperation type) {
        Intent intent = new Intent(activity, QuXiaoXinChenActivity.class);
        intent.putExtra("id", orderId);
        intent.putExtra("type", type);
        // The same screen serves every OrderOperation value; the "type" extra picks the action for
        // the given order id.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    public static void openShouFeiEnd(Activity activity, DrivingOrderVMModel model) {
        Intent intent = new Intent(activity, XinChenJieShu_shoufei.class);
        intent.putExtra("Model", model);
        activity.startActivity(intent);
    }

    public static void openPingJiaEnd(Activity activity, GanXieFeiModel model) {
        Intent intent = new Intent(activity, XinChenJieShu_end_pingjia.class);
        intent.putExtra("Model", model);
        activity.startActivity(intent);
    }

    public static void openComplaint(Activity activity, DrivingOrderVMModel model) {
        // Unpacks the order model into the three string extras; the numeric id is turned into
        // text.
        openComplaintActivity(activity, model.getPhone(), model.getOrderno(), "" + model.getId());
    }

    public static void openComplaintActivity(Activity activity, String phone, String orderno, String orderid) {
        Intent intent = new Intent(activity, TouSuActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("orderno", orderno);
        intent.putExtra("orderid", orderid);
        activity.startActivity(intent);
    }

    public static void openComplaintDetail(Activity activity, TouSuMoldel model) {
        Intent intent = new Intent(activity, TouSuXiangQinActivity.class);
        // "0" selects this view of the complaint detail and openComplaintDetailOwner passes "1";
        // both use the same screen and model extra.
        intent.putExtra("type", "0");
        intent.putExtra("Model", model);
        activity.startActivity(intent);
    }

    public static void openComplaintList(Activity activity) {
        Intent intent = new Intent(activity, TouSuListActivity.class);
        activity.startActivity(intent);
    }

    public static void openComplaintDetailOwner(Activity activity, TouSuMoldel model) {
        Intent intent = new Intent(activity, TouSuXiangQinActivity.class);
        intent.putExtra("type", "1");
        intent.putExtra("Model", model);
        activity.startActivity(intent);
    }

    public static void openShareEnd(Activity activity, DrivingOrderVMModel model) {
        Intent intent = new Intent(activity, XInChenJieShu_fenxiang.class);
        intent.putExtra("Model", model);
        activity.startActivity(intent);
    }

    public static void openModifyPasswordPage(Context context) {
        // The "Model" extra holds a mode string rather than a model, and the same screen handles
        // both password and phone changes. No FLAG_ACTIVITY_NEW_TASK is added, so the context must
        // be able to start activities without it, such as an Activity.
        Intent intent = new Intent(context, XiuGaiMiMaOrDianHuaActivity.class);
        intent.putExtra("Model", "MODIFYPASSWORD");
        context.startActivity(intent);
    }

    public static void openChangePhone(Context context) {
        Intent intent = new Intent(context, XiuGaiMiMaOrDianHuaActivity.class);
        intent.putExtra("Model", "CHANGEPHONE");
        context.startActivity(intent);
    }

    public static void openChangePasswordVerify(Activity activity) {
        // Uses the saved user's login as the phone to verify, so a user must be saved first.
        openVerify(activity, getUser().getLogin(), "MODIFYPASSWORD");
    }

    public static void openChangePhoneVerify(Activity activity) {
        openVerify(activity, getUser().getLogin(), "CHANGEPHONE");
    }

    public static void openNewPhoneVerify(Activity activity, String phone) {
        // Unlike the two shortcuts above, this one verifies a phone the caller supplies, not the
        // saved login.
        openVerify(activity, phone, "CHANGEPHONENEW");
    }

    /**
     * Shared by the three verify shortcuts; the type string selects the flow on the verification
     * screen.
     */
    public static void openVerify(Activity activity, String phone, String type) {
        Intent intent = new Intent(activity, YanZhenActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("phone", phone);
        activity.startActivity(intent);
    }

    public static void openPublishFootprint(Activity activity) {
        Intent intent = new Intent(activity, ZuJiActivity.class);
        // "1" opens the published spaces' footprint and "0" the parking footprint, on the same screen.
        intent.putExtra("type", "1");
        activity.startActivity(intent);
    }

    public static void openParkingFootprint(Activity activity) {
        Intent intent = new Intent(activity, ZuJiActivity.class);
        intent.putExtra("type", "0");
        activity.startActivity(intent);
    }

    public static void openWebPage(Activity activity, String url, String title) {
        Intent intent = new Intent(activity, H5Activity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    public static void sendLocationMessage(ChangeLocation location, long id) {
        // Always sends, because it forwards with send set to true.
        sendLocationMessageOptional(location, id, true);
    }

    public static void openBalance(Activity activity) {
        Intent intent = new Intent(activity, WoDeYuEActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    /**
     * When send is false this does nothing. Otherwise it sends a text message whose body is
     * "action", addressed to "Bumblebee" followed by the id (id 42 gives "Bumblebee42"), and it
     * carries the location as JSON in the "Bumblebee" attribute.
     */
    public static void sendLocationMessageOptional(ChangeLocation location, long id, boolean send) {
        if (send) {
            EMMessage message = EMMessage.createTxtSendMessage("action", "Bumblebee" + id);
            message.setAttribute("Bumblebee", new Gson().toJson(location));
            EMClient.getInstance().chatManager().sendMessage(message);
        }
    }

    public static void openLogin() {
        // Starts from the application context, so it works without an Activity, and
        // FLAG_ACTIVITY_NEW_TASK is required for that.
        Intent intent = new Intent(MyApplication.getContext(), LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getContext().startActivity(intent);

    }

    public static void openGanXieFeiDialog(Context context, GanXieFeiModel model) {
        Intent intent = new Intent(context, GanXieFeiActivityDialog.class);
        intent.putExtra("Model", model);
        // NEW_TASK lets this start from a non-Activity context as well as from an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openFreeEnd(Context context, MianFeiEndModel model) {
        Intent intent = new Intent(context, XInChenJieShu_mianfei.class);
        // As with the dialog above, NEW_TASK lets any context open this end screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("Model", model);
        context.startActivity(intent);
    }

}
