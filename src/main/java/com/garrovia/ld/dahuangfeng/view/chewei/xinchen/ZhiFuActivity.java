/*
 * Drives the payment screen for a parking-spot order. onRetry posts the parking id and coordinates
 * from the launching intent to create an order, stores the result in parkingOrder, fills the price
 * fields and starts an expiry countdown. The pay button posts that order id with the chosen
 * payType, then either reports success at once or hands the server reply to PayHelper. Payment
 * results come back through the PayCallback method onPaySuccess or as an EventBus event in
 * handleEvent. Leaving through the top bar or finishActivity first asks for confirmation, and
 * confirming cancels the order on the server.
 */
package com.garrovia.ld.dahuangfeng.view.chewei.xinchen;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.garrovia.ld.dahuangfeng.R;
import com.garrovia.ld.dahuangfeng.base.ConfirmDialog;
import com.garrovia.ld.dahuangfeng.base.baseView.BaseTopBarActivity;
import com.garrovia.ld.dahuangfeng.base.callback.LoadCallback;
import com.garrovia.ld.dahuangfeng.model.EventModel;
import com.garrovia.ld.dahuangfeng.model.HttpResResponse;
import com.garrovia.ld.dahuangfeng.model.ParkingOrderModel;
import com.garrovia.ld.dahuangfeng.util.EventBusUtil;
import com.garrovia.ld.dahuangfeng.util.LoadingDialogManager;
import com.garrovia.ld.dahuangfeng.util.Navigator;
import com.garrovia.ld.dahuangfeng.util.UrlConstants;
import com.garrovia.ld.dahuangfeng.util.baseUtil.ToastHelper;
import com.garrovia.ld.dahuangfeng.util.order.PayHelper;
import com.lzy.okgo.OkGo;
import com.orhanobut.logger.Logger;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 支付
 */
public class ZhiFuActivity extends BaseTopBarActivity implements PayHelper.PayCallback{


    /**
     * Package-private fields so the generated ZhiFuActivity_ViewBinding can assign them.
     */
    @BindView(R.id.time_daojishi)
    CountdownView timeDaojishi;
    @BindView(R.id.tv_jiage)
    TextView tvJiage;
    @BindView(R.id.tv_ganxifei)
    TextView tvGanxifei;
    @BindView(R.id.tv_youhuijuan)
    TextView tvYouhuijuan;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.radio_zhifubao)
    RadioButton radioZhifubao;
    @BindView(R.id.radio_weixin)
    RadioButton radioWeixin;
    @BindView(R.id.tv_zhifu)
    TextView tvZhifu;

    /**
     * Created in loadData with this activity as its PayCallback, so results from the third-party
     * payment path arrive in onPaySuccess.
     */
    private PayHelper payHelper;
    /**
     * 1 selects the payByAlipay branch in pay() and any other value the payByWechat branch; the
     * radio buttons set it in onClick.
     */
    private int payType;
    /**
     * Null until the create-order request succeeds; cancelOrder checks it to decide whether
     * anything on the server needs releasing.
     */
    private ParkingOrderModel parkingOrder;
    /**
     * Built once in loadData and shared by the top-bar right button and finishActivity.
     */
    private ConfirmDialog cancelDialog;


    @Override
    protected String getTitleText() {
        return "订单支付";
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_zhifu;
    }

    @Override
    protected void loadData() {
        payHelper = new PayHelper(activity, this);
        // Defaults to 1 so a pay tap before any radio button is chosen takes the payByAlipay path.
        payType = 1;

        setRightText("取消");
        cancelDialog = new ConfirmDialog(activity).setTitle("取消订单").setMessage("取消订单后车位将被释放!确定要取消吗?")
                .setLeftText("取消").setRightText("确定");
        // Only the right-hand 确定 button cancels the order; no listener is attached to the left
        // button here.
        cancelDialog.setOnRightClickListener(new ConfirmDialog.OnDialogRightClickListener() {
            @Override
            public void onRightClick(Object data) {
                cancelOrder();
            }
        });
        // Hides the left top-bar area, leaving the right-hand 取消 text as the top-bar way out of
        // this screen.
        getLeftLayout().setVisibility(View.GONE);
        setRightClickListener(new BaseTopBarActivity.RightClickListener() {
            @Override
            public void onClick() {
                cancelDialog.show();
            }
        });
        // onRetry is reused to make the first create-order request once the dialog and top bar are
        // set up.
        onRetry();
    }

    private void cancelOrder() {
        // With no order created yet there is nothing to release on the server, so the screen just
        // closes.
        if (parkingOrder == null){
            finish();
            return;
        }
        LoadingDialogManager.getInstance().showLoading(activity);
        // Only the success path is handled here: it dismisses the loading dialog, shows the
        // server's message and closes the screen.
        OkGo.post(UrlConstants.cancelChargeUrl)
                .tag(this)
                .params("id", parkingOrder.getId().longValue())
                .execute(new LoadCallback<HttpResResponse<String>>() {
                    @Override
                    protected void onData(HttpResResponse<String> response, Call call, Response rawResponse) {
                        LoadingDialogManager.getInstance().dismissDialog();
                        ToastHelper.showToast(response.getMessage());
                        finish();
                    }
                });
    }


    /**
     * Replaces the base close action with the cancel confirmation, so closing this way never
     * finishes directly; the order is released only if the user confirms.
     */
    @Override
    protected void finishActivity() {
        cancelDialog.show();
    }


    /**
     * Reads parkingid, longitude and latitude with getStringExtra, so the launching intent must
     * carry them as String extras or null is sent.
     */
    @Override
    protected void onRetry() {
        showLoading();
        OkGo.post(UrlConstants.createOrdersUrl)
                .tag(this)
                .params("parkingid", getIntent().getStringExtra("parkingid"))
                .params("longitude", getIntent().getStringExtra("longitude"))
                .params("latitude", getIntent().getStringExtra("latitude"))
                .execute(new LoadCallback<HttpResResponse<ParkingOrderModel>>() {
                    @Override
                    protected void onData(HttpResResponse<ParkingOrderModel> response, Call call, Response rawResponse) {
                        // From here on parkingOrder is non-null, which cancelOrder and pay rely
                        // on.
                        parkingOrder = response.getData();
                        // The timer length is closetime minus ordertime multiplied by 1000, the
                        // difference read as seconds and passed as milliseconds: 1800 - 900 = 900
                        // becomes 900000 ms, a 15-minute countdown.
                        timeDaojishi.start((parkingOrder.getClosetime() - parkingOrder.getOrdertime()) * 1000);
                        // The actual fee is shown bare, while the other three amounts get a 元
                        // suffix.
                        tvJiage.setText(""+parkingOrder.getActualfee());
                        tvGanxifei.setText(parkingOrder.getTotalfee()+"元");
                        tvYouhuijuan.setText(parkingOrder.getDiscount()+"元");
                        tvYue.setText(parkingOrder.getBalance()+"元");
                        showContent();
                        // When the countdown reaches zero the screen closes without calling
                        // cancelOrder.
                        timeDaojishi.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                            @Override
                            public void onEnd(CountdownView cv) {
                                ToastHelper.showToast("订单已过期!请重新下单~");
                                finish();
                            }
                        });
                    }

                    // Every failure shows the error state; an HTTP status of 300 also closes the
                    // screen. response can be null when no HTTP reply arrived, hence the check.
                    @Override
                    public void onFailure(Call call, Response response, Exception e) {
                        super.onFailure(call, response, e);
                        showError();
                        if (response !=null)
                        if (response.code() == 300){
                            finish();
                        }
                    }
                });

    }


    /**
     * The radio buttons only record the method; nothing is sent until tv_zhifu is tapped.
     */
    @OnClick({R.id.radio_zhifubao, R.id.radio_weixin, R.id.tv_zhifu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.radio_zhifubao:
                payType = 1;
                break;
            case R.id.radio_weixin:
                payType = 2;
                break;
            case R.id.tv_zhifu:
                pay();
                break;
        }
    }

    /**
     * Reads parkingOrder's id before sending, so the order must already have been created.
     */
    private void pay() {
        LoadingDialogManager.getInstance().showDefaultLoading(activity);
        OkGo.post(UrlConstants.payOrdersUrl)
                .tag(this)
                .params("id", parkingOrder.getId().longValue())
                .params("paytype", payType)
                .execute(new LoadCallback<HttpResResponse<String>>() {
                    @Override
                    protected void onData(HttpResResponse<String> response, Call call, Response rawResponse) {
                        LoadingDialogManager.getInstance().dismissDialog();
                        // An empty data string takes the success path directly with no third-party
                        // payment; any other string is passed unchanged to PayHelper for the
                        // selected method.
                        if (response.getData().isEmpty()){
                            onPaySuccess();
                        }else {
                            if (payType == 1) {
                                payHelper.payByAlipay(response.getData());
                            } else {
                                payHelper.payByWechat(response.getData());
                            }
                        }
                    }
                });
    }

    /**
     * Returning true asks the base activity for EventBus delivery; handleEvent depends on it for
     * the code-15 payment results.
     */
    @Override
    protected boolean needEventBus() {
        return true;
    }

    /**
     * Reached from PayHelper and from handleEvent with result 0. It does not finish this activity;
     * it sets Navigator's trip flag, opens the main tab and posts an EventModel with code 4.
     */
    @Override
    public void onPaySuccess(){
        ToastHelper.showToast("支付成功");
        Navigator.setTrip(true);
        Navigator.openMainTab(activity);
        EventBusUtil.postEvent(new EventModel(4));
    }


    @Override
    protected void handleEvent(EventModel model) {
        // Only events with code 15 are handled, and their data is cast to int, so it must be an
        // Integer. Result 0 counts as success and any other value shows 支付失败.
        if (model.getCode() == 15){
            int payResult = (int) model.getData();
            Logger.d(payResult + " eqwewq");
            switch (payResult) {
                case 0:
                    onPaySuccess();
                    break;
                default:
                    ToastHelper.showToast("支付失败");
            }
        }

    }

}
