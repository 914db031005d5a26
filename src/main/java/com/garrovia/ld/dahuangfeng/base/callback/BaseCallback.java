/*
 * Links OkGo to the app's callbacks. convert either turns the body into T or throws, and onError
 * only forwards to the abstract onFailure, so subclasses handle every failure in one method.
 */
package com.garrovia.ld.dahuangfeng.base.callback;

import com.garrovia.ld.dahuangfeng.model.HttpSimpleResponse;
import com.garrovia.ld.dahuangfeng.util.GsonUtil;
import com.google.gson.stream.JsonReader;
import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

/**
 * OkGo callback under the project's callbacks: reads the JSON answer into T, the type argument the
 * callback is created with (e.g. HttpResResponse<List<X>>), and hands it to onSuccess; an error
 * answer or a failed request goes to onFailure.
 */
public abstract class BaseCallback<T> extends AbsCallback<T> {

    @Override
    public T convert(Response response) throws Exception {
        // The reader is built before the status check because both paths parse the same body
        // stream.
        JsonReader reader = new JsonReader(response.body().charStream());
        // An error answer carries only code and message; the message becomes the exception's.
        if (!response.isSuccessful()) {
            throw new IllegalStateException(GsonUtil.<HttpSimpleResponse>fromJson(reader, HttpSimpleResponse.class).toHttpResResponse().getMessage());
        }
        // Reads T from the direct superclass's type argument, so a callback must be a subclass
        // with a concrete type, e.g. new BaseCallback<HttpResResponse<String>>() {...}. A raw
        // subclass fails the ParameterizedType cast, and a deeper subclass reads its parent's
        // argument instead of T.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return GsonUtil.fromJson(reader, type);
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        onFailure(call, response, e);
    }

    public abstract void onFailure(Call call, Response response, Exception e);
}
