// Stand-in for OkGo 2's PostRequest under its plain name: each member hands on to com.b.a.i.d.
package com.lzy.okgo.request;

import com.b.a.i.d;

import java.io.File;
import java.util.Collections;
import java.util.List;

public class PostRequest extends d {

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest tag(Object tag) {
        a(tag);
        return this;
    }

    public PostRequest isMultipart(boolean isMultipart) {
        a(isMultipart);
        return this;
    }

    public PostRequest params(String key, String value) {
        a(key, value);
        return this;
    }

    public PostRequest params(String key, long value) {
        a(key, value);
        return this;
    }

    public PostRequest params(String key, double value) {
        a(key, value);
        return this;
    }

    public PostRequest params(String key, File file) {
        a(key, Collections.singletonList(file));
        return this;
    }

    public PostRequest addFileParams(String key, List<File> files) {
        a(key, files);
        return this;
    }

    public <T> void execute(com.b.a.c.a<T> callback) {
        a(callback);
    }
}
