/*
 * Starts payments through the Alipay and WeChat SDKs for an Activity. The Alipay call blocks, so
 * it runs on a new thread and posts its result map to resultHandler. The handler reads the status
 * on the thread that built this helper and calls PayCallback only on success. The WeChat path only
 * sends the request; its outcome is not reported through this class.
 */
package com.garrovia.ld.dahuangfeng.util.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.garrovia.ld.dahuangfeng.base.MyApplication;
import com.garrovia.ld.dahuangfeng.model.WeiXinModel;
import com.garrovia.ld.dahuangfeng.util.PayResult;
import com.garrovia.ld.dahuangfeng.util.baseUtil.ToastHelper;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class PayHelper {
    
    private Activity activity;
    private PayCallback callback;
    
    @SuppressLint("HandlerLeak")
    private Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    
                    String resultInfo = payResult.getResultInfo();
                    String resultStatus = payResult.getResultStatus();
                    Logger.d("resultInfo ",resultInfo);
                    Logger.d("resultStatus ",resultStatus);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        callback.onPaySuccess();
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        // “8000”代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            // No callback and no toast while the result is still pending.
                            Logger.d("支付结果确认中！");
                        } else {
                            ToastHelper.showToast("支付失败");
                            // 其他值就可以判断为支付失败
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };
    
    /**
     * payInfo is handed to payV2 unchanged.
     */
    public void payByAlipay(final String payInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(payInfo, true);
                
                Logger.d("支付宝结果: " + result.toString());
                
                // what = 1 matches the only case handleMessage acts on.
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                resultHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    
    public void payByWechat(String payInfo) {
        // Here payInfo is JSON holding the fields copied below; a malformed string makes Gson
        // throw before anything is sent.
        WeiXinModel model = new Gson().fromJson(payInfo, WeiXinModel.class);
        PayReq req = new PayReq();
        req.appId = model.getAppid();
        req.partnerId = model.getPartnerid();
        req.prepayId = model.getPrepayid();
        req.nonceStr = model.getNoncestr();
        req.timeStamp = model.getTimestamp();
        req.packageValue = "Sign=WXPay";
        req.sign = model.getPaySign();
        
        IWXAPI msgApi = WXAPIFactory.createWXAPI(MyApplication.getContext(), null);
        // Registers the app id taken from the order itself before sending, so the request goes out
        // under that id.
        msgApi.registerApp(model.getAppid());
        msgApi.sendReq(req);
    }
    
    public PayHelper(Activity activity, PayCallback callback) {
        this.activity=activity;
        this.callback=callback;
    }
    
    /**
     * Called only for a confirmed Alipay success.
     */
    public interface PayCallback{
        void onPaySuccess();
    }
}
