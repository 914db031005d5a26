// Stand-in for OkGo 2 (com.lzy.okgo.OkGo) under its short name com.b.a.a_2, not served: the one OkHttp 3 client with its cookie jar, new requests, cancelling.
package com.b.a;

import android.os.Handler;
import android.os.Looper;

import com.b.a.i.c;
import com.b.a.i.d;
import com.lzy.okgo.cookie.CookieJarImpl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class a_2 {

    private static a_2 instance;
    private final CookieJarImpl cookieJar = new CookieJarImpl();
    private final OkHttpClient client = new OkHttpClient.Builder().cookieJar(cookieJar).build();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized a_2 a() { // getInstance
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    public static c a(String url) { // get
        return new c(url);
    }

    public static d b(String url) { // post
        return new d(url);
    }

    public CookieJarImpl e() { // getCookieJar
        return cookieJar;
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    public void a(Object tag) { // cancelTag
        List<Call> calls = new ArrayList<>(client.dispatcher().queuedCalls());
        calls.addAll(client.dispatcher().runningCalls());
        for (Call call : calls) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    public void k() { // cancelAll
        client.dispatcher().cancelAll();
    }

    public void runOnMain(Runnable runnable) {
        handler.post(runnable);
    }
}
