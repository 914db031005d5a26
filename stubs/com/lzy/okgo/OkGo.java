// Stand-in for OkGo 2 (com.lzy.okgo.OkGo) under its plain name: hands on to the short-named requests (com.b.a.i) that run on com.b.a.a_2's client.
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

public class OkGo {

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }
}
