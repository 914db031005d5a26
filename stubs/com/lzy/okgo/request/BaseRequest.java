// Stand-in for OkGo 2's BaseRequest: builds the OkHttp request (query, form, JSON or multipart) and runs it on OkGo's client.
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest<R>> {

    private final String method;
    private final String url;
    private final Map<String, String> params = new LinkedHashMap<>();
    final Map<String, List<File>> files = new LinkedHashMap<>();
    String json;
    boolean multipart;
    private Object tag;
    private long connectTimeout, readTimeout;

    protected BaseRequest(String method, String url) {
        this.method = method;
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /**
     * isReplace is ignored, so a key keeps only its last value, whereas OkGo appends a second
     * value for the key when isReplace is false.
     */
    public R params(String key, String value, boolean... isReplace) { // a null value is left out
        if (value != null) {
            params.put(key, value);
        }
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, long value, boolean... isReplace) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, float value, boolean... isReplace) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, double value, boolean... isReplace) {
        return params(key, String.valueOf(value));
    }

    public R connTimeOut(long millis) {
        connectTimeout = millis;
        return (R) this;
    }

    public R readTimeOut(long millis) {
        readTimeout = millis;
        return (R) this;
    }

    public <T> void execute(final AbsCallback<T> callback) {
        callback.onStart(this);
        Request.Builder request = new Request.Builder().tag(tag);
        if ("GET".equals(method)) {
            HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                query.addQueryParameter(param.getKey(), param.getValue());
            }
            request.url(query.build());
        } else {
            request.url(url).post(counting(body(), callback));
        }
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        if (connectTimeout > 0 || readTimeout > 0) {
            client = client.newBuilder()
                    .connectTimeout(connectTimeout > 0 ? connectTimeout : client.connectTimeoutMillis(), TimeUnit.MILLISECONDS)
                    .readTimeout(readTimeout > 0 ? readTimeout : client.readTimeoutMillis(), TimeUnit.MILLISECONDS).build();
        }
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                deliver(call, () -> callback.onError(call, null, e));
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                try {
                    final T t = callback.convert(response);
                    deliver(call, () -> callback.onSuccess(t, call, response));
                } catch (final Exception e) {
                    deliver(call, () -> callback.onError(call, response, e));
                } finally {
                    response.close();
                }
            }
        });
    }

    /** Runs the callback on the main thread, unless the call was cancelled meanwhile. */
    private static void deliver(final Call call, final Runnable runnable) {
        OkGo.getInstance().runOnMain(() -> {
            if (!call.isCanceled()) {
                runnable.run();
            }
        });
    }

    private RequestBody body() {
        if (json != null) {
            return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        }
        if (!multipart && files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
            return form.build();
        }
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> param : params.entrySet()) {
            body.addFormDataPart(param.getKey(), param.getValue());
        }
        for (Map.Entry<String, List<File>> part : files.entrySet()) {
            for (File file : part.getValue()) {
                // Every file part is sent as application/octet-stream, whereas OkGo guesses each
                // part's type from the file name.
                body.addFormDataPart(part.getKey(), file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
            }
        }
        return body.build();
    }

    /** Wraps the body so that each written chunk reports the upload progress. */
    private static RequestBody counting(final RequestBody body, final AbsCallback<?> callback) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                final long total = contentLength();
                BufferedSink counted = Okio.buffer(new ForwardingSink(sink) {
                    long done;

                    @Override
                    public void write(Buffer source, long byteCount) throws IOException {
                        super.write(source, byteCount);
                        done += byteCount;
                        callback.progress(true, done, total);
                    }
                });
                body.writeTo(counted);
                counted.flush();
            }
        };
    }
}
