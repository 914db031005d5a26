// Stand-in for OkGo 2's PostRequest: a POST with form params, a JSON body, or multipart params and files.
package com.lzy.okgo.request;

import java.io.File;
import java.util.Collections;
import java.util.List;

public class PostRequest extends BaseRequest<PostRequest> {

    public PostRequest(String url) {
        super("POST", url);
    }

    public PostRequest upJson(String json) {
        this.json = json;
        return this;
    }

    public PostRequest isMultipart(boolean isMultipart) {
        multipart = isMultipart;
        return this;
    }

    public PostRequest params(String key, File file) {
        return addFileParams(key, Collections.singletonList(file));
    }

    public PostRequest addFileParams(String key, List<File> files) {
        this.files.put(key, files);
        return this;
    }
}
