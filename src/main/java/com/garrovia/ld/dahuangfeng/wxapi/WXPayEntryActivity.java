/*
 * Receives the payment result. The SDK is handed the intent that launched the screen, calls back
 * onResp with the answer, and the screen closes once the result has been posted on the event bus.
 */
package com.garrovia.ld.dahuangfeng.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.garrovia.ld.dahuangfeng.model.EventModel;
import com.garrovia.ld.dahuangfeng.util.EventBusUtil;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果: WeChat starts this screen by name and hands its answer to onResp, which passes
 * errCode (0 paid) to ZhiFuActivity as event 15.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent is what leads to onResp, because this activity is passed as the handler.
        // The API object is created without an app id, only to parse the intent.
        WXAPIFactory.createWXAPI(this, null).handleIntent(getIntent(), this);
    }

    @Override
    public void onResp(BaseResp resp) {
        EventBusUtil.postEvent(new EventModel(15, resp.errCode));
        // Finishing straight after posting keeps the screen from staying open once the result has
        // been relayed.
        finish();
    }
}
