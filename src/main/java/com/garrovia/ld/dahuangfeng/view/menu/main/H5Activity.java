/*
 * Shows a web page whose address and title arrive as the "url" and "title" intent extras, with a
 * progress bar on top. getTitleText captures both extras, and loadData relies on that url.
 * loadData configures the WebView, attaches WebJsBridge only when the starting URL is an own page,
 * and loads the page. Link clicks follow the carports fragment's rule: tel: and foreign links open
 * outside, and own pages load in place. Back handling walks the WebView history before closing the
 * activity.
 */
package com.garrovia.ld.dahuangfeng.view.menu.main;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.garrovia.ld.dahuangfeng.R;
import com.garrovia.ld.dahuangfeng.base.baseView.BaseTopBarActivity;
import com.garrovia.ld.dahuangfeng.util.order.WebJsBridge;
import com.orhanobut.logger.Logger;

public class H5Activity extends BaseTopBarActivity {

    @BindView(R.id.web_webview)
    WebView webWebview;

    @BindView(R.id.progressBar_sum)
    ProgressBar progressBarSum;
    private String url;
    private String title;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_h5;
    }

    @Override
    protected String getTitleText() {
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        return title;
    }

    @Override
    protected void loadData() {
        //获取WebSettings
        WebSettings webSettings = webWebview.getSettings();

        //支持javascript
        webSettings.setJavaScriptEnabled(true);

        webSettings.setUseWideViewPort(true);

        webSettings.setLoadWithOverviewMode(true);

        // The bridge decision is made once from the starting URL, and pages reached later keep
        // what was decided here.
        if (WebJsBridge.isOwnPage(url)) {
            webWebview.addJavascriptInterface(new WebJsBridge(activity), "android");
        }

        Logger.d("url:" + url);

        webWebview.loadUrl(url);
        webWebview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //tel链接和其他网站的链接交给系统处理
                if (url.startsWith("tel:") || !WebJsBridge.isOwnPage(url)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } else {
                    view.loadUrl(url);//在当前webview中加载
                }
                return true;//return true表示已自行处理该链接
            }
        });

        progressBarSum.setMax(100);

        webWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                progressBarSum.setProgress(newProgress);
                // At 100 the bar is hidden rather than reset, so it stays hidden for later in-page
                // navigations.
                if (newProgress >= 100) {
                    progressBarSum.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void finishActivity() {
        // Back steps through page history first, and the activity closes only when no earlier page
        // remains.
        if (webWebview.canGoBack()) {
            webWebview.goBack();
        } else {
            finish();
        }
    }
}
