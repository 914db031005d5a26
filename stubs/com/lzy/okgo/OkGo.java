// Stand-in for OkGo 2 (com.lzy.okgo.OkGo), not served: the one OkHttp 3 client with its cookie jar, new requests, cancelling.
package com.lzy.okgo;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkGo {

    private static OkGo instance;
    private final CookieJarImpl cookieJar = new CookieJarImpl();
    /**
     * Built with OkHttp's own default timeouts instead of OkGo's 60 seconds, and needs no
     * OkGo.init call first.
     */
    private final OkHttpClient client = new OkHttpClient.Builder().cookieJar(cookieJar).build();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized OkGo getInstance() {
        if (instance == null) {
            instance = new OkGo();
        }
        return instance;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public CookieJarImpl getCookieJar() {
        return cookieJar;
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    public void cancelTag(Object tag) {
        List<Call> calls = new ArrayList<>(client.dispatcher().queuedCalls());
        calls.addAll(client.dispatcher().runningCalls());
        for (Call call : calls) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    public void cancelAll() {
        client.dispatcher().cancelAll();
    }

    public void runOnMain(Runnable runnable) {
        handler.post(runnable);
    }
}
