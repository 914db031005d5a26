/*
 * Hosts the carports web page in a WebView with pull-to-refresh. initData enables JavaScript,
 * exposes a WebJsBridge under the name "android" and loads the page. It routes link clicks so that
 * tel: links and pages rejected by WebJsBridge.isOwnPage go to an outside app through ACTION_VIEW,
 * while own pages stay in the view. The swipe spinner doubles as the load indicator: it is set on
 * when a load starts and cleared by the chrome client once progress reaches 100.
 */
package com.garrovia.ld.dahuangfeng.view.menu.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.garrovia.ld.dahuangfeng.R;
import com.garrovia.ld.dahuangfeng.base.baseView.BaseFragment;
import com.garrovia.ld.dahuangfeng.util.UrlConstants;
import com.garrovia.ld.dahuangfeng.util.order.WebJsBridge;

/**
 * 车位圈网页
 */

public class CheWeiQuanFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.web_webview)
    WebView webWebview;
    @BindView(R.id.sw_loading)
    SwipeRefreshLayout swLoading;
    private String url;


    /**
     * The arguments bundle is empty, so the fragment takes no parameters.
     */
    public static CheWeiQuanFragment newInstance() {
        Bundle args = new Bundle();
        CheWeiQuanFragment fragment = new CheWeiQuanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cheweiquan;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        url = UrlConstants.carportsPageUrl;
        //获取WebSettings
        WebSettings webSettings = webWebview.getSettings();

        //支持javascript
        webSettings.setJavaScriptEnabled(true);

        // Wide viewport together with overview mode lets the page's viewport meta tag size the
        // layout and zooms out to fit the screen width.
        webSettings.setUseWideViewPort(true);

        webSettings.setLoadWithOverviewMode(true);

        // The bridge is attached for every page here; only own pages load inside this view, and
        // all others leave through ACTION_VIEW.
        webWebview.addJavascriptInterface(new WebJsBridge(activity), "android");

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
        // The spinner is turned on by hand for the first load, and the chrome client below turns
        // it off at 100 percent.
        swLoading.setRefreshing(true);
        webWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                if (newProgress >= 100) {
                    swLoading.setRefreshing(false);
                }
            }
        });
    }

    @Override
    protected void initListeners() {
        setupSwipeRefresh(swLoading, this);
    }

    @Override
    public void onRefresh() {
        // A reload reuses the same chrome client, so the spinner clears again when progress
        // reaches 100.
        swLoading.setRefreshing(true);
        webWebview.reload();
    }
}
