// Stand-in for OkGo 2's GetRequest under its plain name: each member hands on to com.b.a.i.c.
package com.lzy.okgo.request;

import com.b.a.i.c;

public class GetRequest extends c {

    public GetRequest(String url) {
        super(url);
    }

    public GetRequest tag(Object tag) {
        a(tag);
        return this;
    }

    public GetRequest params(String key, String value) {
        a(key, value);
        return this;
    }

    public GetRequest params(String key, int value) {
        a(key, value);
        return this;
    }

    public <T> void execute(com.b.a.c.a<T> callback) {
        a(callback);
    }
}
