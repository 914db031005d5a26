// Stand-in for OkGo 2's AbsCallback: what a request (BaseRequest) reports to, on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Unlike OkGo's AbsCallback, there is no onAfter or cache callback, so nothing runs after success
 * or error.
 */
public abstract class AbsCallback<T> {

    private long start, last;

    public void onStart(BaseRequest<?> request) {
    }

    /** Turns the answer into T, on the network thread; what it throws goes to the error callback. */
    public abstract T convert(Response response) throws Exception;

    public abstract void onSuccess(T t, Call call, Response response);

    public void onError(Call call, Response response, Exception e) { // response is null when no answer came
    }

    public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }

    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }

    /** Reports done of total bytes on the main thread, at most every 100 ms and at the end. */
    public void progress(final boolean upload, final long done, final long total) {
        long now = System.currentTimeMillis();
        if (start == 0) {
            start = now;
        }
        if (now - last < 100 && done != total) {
            return;
        }
        last = now;
        final float fraction = total > 0 ? (float) done / total : 0;
        final long speed = done * 1000 / Math.max(1, now - start);
        OkGo.getInstance().runOnMain(() -> {
            if (upload) {
                upProgress(done, total, fraction, speed);
            } else {
                downloadProgress(done, total, fraction, speed);
            }
        });
    }
}
