// Stand-in for OkGo 2's FileCallback: saves the answer to download/<last path segment> on external storage, reporting progress.
package com.lzy.okgo.callback;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import okhttp3.Response;

public abstract class FileCallback extends AbsCallback<File> {

    @Override
    public File convert(Response response) throws Exception {
        if (!response.isSuccessful()) {
            throw new IllegalStateException(response.code() + " " + response.message());
        }
        File dir = new File(Environment.getExternalStorageDirectory(), "download");
        dir.mkdirs();
        List<String> segments = response.request().url().pathSegments();
        // The name always comes from the URL's last path segment, whereas OkGo first tries a
        // Content-Disposition header.
        File file = new File(dir, segments.get(segments.size() - 1));
        long total = response.body().contentLength(), done = 0;
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                done += n;
                progress(false, done, total);
            }
        }
        return file;
    }
}
