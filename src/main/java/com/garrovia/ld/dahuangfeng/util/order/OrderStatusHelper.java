/*
 * Static helpers for order-related screens: two login calls that share one result handler, a
 * request that fetches a support number and dials it, a local append to a complaint's progress
 * list, and mappers that turn an integer status into text and color on a TextView. The login and
 * phone calls show the shared loading dialog before the request and dismiss it in their success
 * handlers. The mappers keep no state; each switch decides from the integer alone, and unmatched
 * codes fall to a default label or, for complaints, leave the view untouched.
 */
package com.garrovia.ld.dahuangfeng.util.order;

import android.app.Activity;
import android.widget.TextView;

import com.blankj.utilcode.util.PhoneUtils;
import com.garrovia.ld.dahuangfeng.R;
import com.garrovia.ld.dahuangfeng.base.callback.LoadCallback;
import com.garrovia.ld.dahuangfeng.model.HttpResResponse;
import com.garrovia.ld.dahuangfeng.model.LoginModel;
import com.garrovia.ld.dahuangfeng.model.TouSuMoldel;
import com.garrovia.ld.dahuangfeng.util.EventBusUtil;
import com.garrovia.ld.dahuangfeng.util.LoadingDialogManager;
import com.garrovia.ld.dahuangfeng.util.Navigator;
import com.garrovia.ld.dahuangfeng.util.UrlConstants;
import com.garrovia.ld.dahuangfeng.util.baseUtil.FormatUtils;
import com.garrovia.ld.dahuangfeng.util.baseUtil.ToastHelper;
import com.lzy.okgo.OkGo;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 订单状态处理类:
 * 作用:处理订单各种状态以及规则
 */
public class OrderStatusHelper {

    /**
     * Sends the token as the credential, with the phone as username plus the device id and fixed
     * form fields; the non-cancelable dialog holds the user on the screen until handleLoginResult
     * dismisses it.
     */
    public static void loginByToken(Activity activity, String token, String phone) {
        LoadingDialogManager.getInstance().showNonCancelableLoading(activity, "登录中...");
        OkGo.post(UrlConstants.authenticationUrl)
                .params("token", token)
                .params("j_username", phone)
                .params("deviceId", Navigator.getDeviceId())
                .params("userAgent", "APP")
                .params("remember-me", "1")
                .params("submit", "Login")
                .execute(new LoadCallback<HttpResResponse<LoginModel>>() {
                    @Override
                    protected void onData(HttpResResponse<LoginModel> response, Call call, Response rawResponse) {
                        handleLoginResult(response.getData(), activity);
                    }
                });
    }

    /**
     * Same form as loginByToken but with j_password in place of token, so both flows end in
     * handleLoginResult.
     */
    public static void loginByPassword(Activity activity, String password, String phone) {
        LoadingDialogManager.getInstance().showNonCancelableLoading(activity, "登录中...");
        OkGo.post(UrlConstants.authenticationUrl)
                .params("j_password", password)
                .params("j_username", phone)
                .params("deviceId", Navigator.getDeviceId())
                .params("userAgent", "APP")
                .params("remember-me", "1")
                .params("submit", "Login")
                .execute(new LoadCallback<HttpResResponse<LoginModel>>() {
                    @Override
                    protected void onData(HttpResResponse<LoginModel> response, Call call, Response rawResponse) {
                        handleLoginResult(response.getData(), activity);
                    }
                });
    }

    //登陆结果判断,虽说判断登陆结果,但是实际上是判断userModel!=null;
    private static void handleLoginResult(LoginModel resultWrap, Activity activity) {
        // The dialog is dismissed first so it closes on both branches.
        LoadingDialogManager.getInstance().dismissDialog();
        // When a user is present it is saved, a refresh event is posted so other screens reload,
        // and the activity is finished; otherwise the server's message is shown and the screen
        // stays open.
        if (resultWrap.getData() != null) {
            ToastHelper.showToast("登录成功");
            Navigator.saveUser(resultWrap.getData());
            EventBusUtil.postRefreshEvent();
            activity.finish();
        } else {
            ToastHelper.showToast(resultWrap.getMessage());
        }
    }

    //弹出打客服电话dialog
    public static void callPhone(Activity activity) {
        LoadingDialogManager.getInstance().showLoading(activity);
        // The fixed tag is shared by every caller, so a second tap cancels the earlier lookup and
        // only the latest one dials.
        OkGo.getInstance().cancelTag("callPhone");
        OkGo.get(UrlConstants.getAppPhoneUrl)
                .tag("callPhone")
                .execute(new LoadCallback<HttpResResponse<String>>() {
                    @Override
                    protected void onData(HttpResResponse<String> response, Call call, Response rawResponse) {
                        LoadingDialogManager.getInstance().dismissDialog();
                        // The fetched number is passed straight to the dialer.
                        PhoneUtils.dial(response.getData());
                    }
                });
    }

    /**
     * 本地添加状态
     */
    public static TouSuMoldel addComplaint(TouSuMoldel model) {
        // Builds one progress entry from the complaint's own fields and appends it to the model's
        // list in place; the returned object is the same instance that was passed in.
        TouSuMoldel.ComplaintAdviseListBean item = new TouSuMoldel.ComplaintAdviseListBean();
        item.setAdvise(model.getRemark());
        // Status 10 is the first code complaintStageText has a heading for, so the new entry gets
        // that heading.
        item.setStatus(10);
        item.setTime(model.getTime());
        // The phone number goes through FormatUtils.maskPhone before it is put into the entry
        // text.
        item.setTouSuRen("投诉人:" + FormatUtils.maskPhone(model.getPhone()));
        item.setBianhao("订单编号:" + model.getOrderno());
        model.getComplaintAdviseList().add(item);
        return model;
    }

    /**
     * Maps a complaint progress status to the heading shown above that step; only 10, 200 and 400
     * have headings, and any other value yields the error text.
     */
    public static String complaintStageText(int status) {
        switch (status) {
            case 10:
                return "投诉理由:";
            case 200:
                return "投诉过程:";
            case 400:
                return "投诉结果:";
            default:
                return "服务器错误";
        }
    }

    /**
     * 投诉详情
     */
    public static void bindComplaintStatus(int status, TextView textView) {
        // There is no default branch, so a status other than 100, 200, 300 or 400 leaves the
        // view's existing text and color, and a reused row can keep a previous item's label.
        switch (status) {
            case 100:
                textView.setText("投诉中");
                textView.setTextColor(FormatUtils.getColor(R.color.lv1));
                break;
            case 200:
                textView.setText("处理中");
                textView.setTextColor(FormatUtils.getColor(R.color.lv1));
                break;
            case 300:
                textView.setText("已取消");
                textView.setTextColor(FormatUtils.getColor(R.color.hei4));
                break;
            case 400:
                textView.setText("已完成");
                textView.setTextColor(FormatUtils.getColor(R.color.hei4));
                break;
        }
    }

    /**
     * 绑定退款状态
     */
    public static void bindRefundStatus(int status, TextView textView) {
        // Codes 1 and 3 share one color while 2 uses another; anything else shows the error text
        // in the same color as 1 and 3.
        switch (status) {
            case 1:
                textView.setText("处理中");
                textView.setTextColor(FormatUtils.getColor(R.color.hong1));
                break;
            case 2:
                textView.setText("已完成");
                textView.setTextColor(FormatUtils.getColor(R.color.lv1));
                break;
            case 3:
                textView.setText("已拒绝");
                textView.setTextColor(FormatUtils.getColor(R.color.hong1));
                break;
            default:
                textView.setText("服务器数据错误!");
                textView.setTextColor(FormatUtils.getColor(R.color.hong1));
                break;
        }
    }

    /**
     * 绑定提现状态
     */
    public static void bindWithdrawStatus(int status, TextView textView) {
        // Only the text changes here, so the view keeps whatever color it had; unknown codes show
        // the error text.
        switch (status) {
            case 1:
                textView.setText("提现申请已经发出,正在审核中...");
                break;
            case 2:
                textView.setText("已提现到该账户中");
                break;
            case 3:
                textView.setText("已拒绝提现,请联系客服");
                break;
            default:
                textView.setText("服务器数据错误!");
        }
    }

    /**
     * 绑定订单状态
     */
    public static void bindOrderStatus(int status, TextView textView) {
        // 100 and 200 produce the same label and color, so a view cannot tell them apart; 300
        // shares their color, 400 to 700 use another, and unknown codes use the error color.
        switch (status) {
            case 100:
                textView.setText("待抢单");
                textView.setTextColor(FormatUtils.getColor(R.color.lv1));
                break;
            case 200:
                textView.setText("待抢单");
                textView.setTextColor(FormatUtils.getColor(R.color.lv1));
                break;
            case 300:
                textView.setText("进行中");
                textView.setTextColor(FormatUtils.getColor(R.color.lv1));
                break;
            case 400:
                textView.setText("已到达");
                textView.setTextColor(FormatUtils.getColor(R.color.hei4));
                break;
            case 500:
                textView.setText("投诉中");
                textView.setTextColor(FormatUtils.getColor(R.color.hei4));
                break;
            case 600:
                textView.setText("已取消");
                textView.setTextColor(FormatUtils.getColor(R.color.hei4));
                break;
            case 700:
                textView.setText("已结束");
                textView.setTextColor(FormatUtils.getColor(R.color.hei4));
                break;
            default:
                textView.setText("服务器数据错误!");
                textView.setTextColor(FormatUtils.getColor(R.color.hong1));
                break;
        }
    }

    /**
     * 绑定订单行程状态
     */
    public static void bindTripStatus(int status, TextView textView) {
        // Several codes collapse onto one label: 300, 600 and 900 share one, as do 500 and 700, so
        // 600 and 900 render identically and the text alone doesn't reveal the exact code.
        switch (status) {
            case 100:
                textView.setText("待付款");
                textView.setTextColor(FormatUtils.getColor(R.color.hong2));
                break;
            case 200:
                textView.setText("行程中");
                textView.setTextColor(FormatUtils.getColor(R.color.hong2));
                break;
            case 300:
                textView.setText("已完成");
                textView.setTextColor(FormatUtils.getColor(R.color.hei4));
                break;
            case 500:
                textView.setText("投诉处理中");
                textView.setTextColor(FormatUtils.getColor(R.color.hong2));
                break;
            case 600:
                textView.setText("已完成");
                textView.setTextColor(FormatUtils.getColor(R.color.hei4));
                break;
            case 700:
                textView.setText("投诉处理中");
                textView.setTextColor(FormatUtils.getColor(R.color.hong2));
                break;
            case 800:
                textView.setText("已取消");
                textView.setTextColor(FormatUtils.getColor(R.color.hei4));
                break;
            case 900:
                textView.setText("已完成");
                textView.setTextColor(FormatUtils.getColor(R.color.hei4));
                break;
            default:
                textView.setText("服务器数据错误!");
                textView.setTextColor(FormatUtils.getColor(R.color.hong1));
                break;
        }
    }

}
