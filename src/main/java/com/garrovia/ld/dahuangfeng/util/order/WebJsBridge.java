/*
 * Exposes app functions to JavaScript running in a WebView: the current user's id, the session
 * cookies for the app's server, opening the login or another web page, and sharing text. isOwnPage
 * is a static check, not exposed to scripts, that compares a URL's host and port with the base
 * URL.
 */
package com.garrovia.ld.dahuangfeng.util.order;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.IntentUtils;
import com.garrovia.ld.dahuangfeng.model.UserModel;
import com.garrovia.ld.dahuangfeng.util.Navigator;
import com.garrovia.ld.dahuangfeng.util.UrlConstants;
import com.lzy.okgo.OkGo;

import okhttp3.HttpUrl;

/**
 * 供WebView中的JS调用的接口
 */
public class WebJsBridge {

    private Activity activity;

    public WebJsBridge(Activity activity) {
        this.activity = activity;
    }

    //获取用户id
    @JavascriptInterface
    public String getUserId() {
        UserModel user = Navigator.getUser();
        if (user != null) {
            // With no user the page gets an empty string rather than null.
            return "" + user.getId();
        } else {
            return "";
        }
    }

    @JavascriptInterface
    public String getSession() {
        // Returns the string form of the cookies stored for baseUrl's address.
        return OkGo.getInstance().getCookieJar().getCookieStore().getCookie(HttpUrl.parse(UrlConstants.baseUrl)).toString();
    }

    @JavascriptInterface
    public void goLogin() {
        Navigator.openLogin();
    }

    @JavascriptInterface
    public void goWebview(String url, String title) {
        Navigator.openWebPage(activity, url, title);
    }

    //只有本应用服务器的页面可以在WebView中使用本接口
    public static boolean isOwnPage(String url) {
        HttpUrl page = HttpUrl.parse(url), own = HttpUrl.parse(UrlConstants.baseUrl);
        // An unparseable URL returns false; scheme and path are not compared, so only host and
        // port must match.
        return page != null && page.host().equals(own.host()) && page.port() == own.port();
    }

    //分享
    @JavascriptInterface
    public void share(String content) {
        Intent intent = IntentUtils.getShareTextIntent(content);
        activity.startActivity(intent);
    }

}
