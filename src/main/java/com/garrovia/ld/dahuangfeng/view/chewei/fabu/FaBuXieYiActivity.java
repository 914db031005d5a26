/*
 * Shows the parking-spot publishing agreement in a WebView, then opens the publish form. The fee
 * type in the intent extra "type" picks both the title and the agreement URL inside getTitleText.
 * loadData loads that URL, so it depends on getTitleText having already run. Links other than tel:
 * stay inside the WebView, and a progress bar follows loading until it hides at 100. On the
 * confirm button, a checked box records acceptance for the chosen fee type in preferences before
 * the form opens with the same type and the raw location extra.
 */
package com.garrovia.ld.dahuangfeng.view.chewei.fabu;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrovia.ld.dahuangfeng.R;
import com.garrovia.ld.dahuangfeng.base.MyApplication;
import com.garrovia.ld.dahuangfeng.base.baseView.BaseTopBarActivity;
import com.garrovia.ld.dahuangfeng.util.Navigator;
import com.garrovia.ld.dahuangfeng.util.ShareUtil;
import com.garrovia.ld.dahuangfeng.util.UrlConstants;

public class FaBuXieYiActivity extends BaseTopBarActivity {

    @BindView(R.id.web_webview)
    WebView webWebview;
    @BindView(R.id.cb_xieyi)
    CheckBox cbXieyi;
    @BindView(R.id.btn_xieyi)
    TextView btnXieyi;
    @BindView(R.id.progressBar_sum)
    ProgressBar progressBarSum;

    /**
     * Set in getTitleText and read again in onClick. Any value other than MianFei, including a
     * missing extra (null), takes the charged branch everywhere in this class.
     */
    private  ShareUtil.ParkingFeeType parkingType;
    /**
     * agreementUrl is chosen in getTitleText; location is the raw string extra, passed unchanged
     * to the publish form.
     */
    private String agreementUrl,location;
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_fabuxieyi;
    }

    @Override
    protected String getTitleText() {
        String title ;
        parkingType = (ShareUtil.ParkingFeeType) getIntent().getSerializableExtra("type");
        // The free type gets the free-service-fee title and freeProtocolUrl; every other type gets
        // the red-packet title and chargeProtocolUrl.
        if(parkingType == ShareUtil.ParkingFeeType.MianFei){
            title ="免服务费车位发布协议与违约责任";
            agreementUrl = UrlConstants.freeProtocolUrl;
        }else{
            title ="红包车位发布协议与违约责任";
            agreementUrl = UrlConstants.chargeProtocolUrl;
        }
        return title;
    }


    @Override
    protected void loadData() {
        location = getIntent().getStringExtra("location");

        WebSettings webSettings = webWebview.getSettings();
        //任何网页都是在WebView中展示的,要想WebView如何展示我们需要的网页,就要给这个WebView运用有web设计语言接口的WebSettings.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        //将图片的大小适合屏幕的大小.与下面类似
        webSettings.setLoadWithOverviewMode(true);
        // setUseWideViewPort方法设置webview推荐使用的窗口，setLoadWithOverviewMode方法是设置webview加载的页面的模式。

        webWebview.loadUrl(agreementUrl);

        webWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // tel: links are handed to the system dialer through ACTION_VIEW. Every other URL
                // is reloaded in this same WebView. Returning true in both cases stops the
                // WebView's own handling, so no page is loaded twice.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url));
                    startActivity(intent);
                }else{
                    view.loadUrl(url);
                }
                return true;
            }
        });

        progressBarSum.setMax(100);//最大值跟onProgressChanged 中的progress匹配
        webWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                progressBarSum.setProgress(progress);//progress 从开启访问网络到访问完毕 会逐渐变化到100
                // Uses >= so a value above 100 still hides the bar. Nothing in this class makes it
                // visible again, so later link loads show no progress.
                if (progress >= 100) {
                    progressBarSum.setVisibility(View.GONE);
                }
            }
        });

    }

    @OnClick({R.id.btn_xieyi})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_xieyi:
                // An unchecked box still opens the form; it only skips saving the accepted flag
                // for this fee type.
                if(cbXieyi.isChecked()){
                    if(parkingType==ShareUtil.ParkingFeeType.MianFei){
                        MyApplication.getPreferences().put("MianFeiXieYi","1");
                    }else{
                        MyApplication.getPreferences().put("ShouFeiXieYi","1");
                    }
                }
                Navigator.openPublishForm(activity,parkingType,location);
                break;
        }
    }
}
