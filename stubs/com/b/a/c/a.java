// Stand-in for OkGo 2's AbsCallback (short name com.b.a.c.a): what a request (com.b.a.i.b_2) reports to, on the main thread.
package com.b.a.c;

import com.b.a.a_2;
import com.b.a.i.b_2;

import okhttp3.Call;
import okhttp3.Response;

public abstract class a<T> {

    private long start, last;

    public void onStart(b_2<?> request) {
    }

    /** Turns the answer into T, on the network thread; what it throws goes to the error callback. */
    public abstract T convert(Response response) throws Exception;

    public abstract void a(T t, Call call, Response response); // onSuccess

    public void a(Call call, Response response, Exception e) { // onError; response is null when no answer came
    }

    public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }

    public void a(long currentSize, long totalSize, float progress, long networkSpeed) { // downloadProgress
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
        a_2.a().runOnMain(() -> {
            if (upload) {
                upProgress(done, total, fraction, speed);
            } else {
                a(done, total, fraction, speed);
            }
        });
    }
}
