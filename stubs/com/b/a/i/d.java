// Stand-in for OkGo 2's PostRequest (short name com.b.a.i.d): a POST with form params, a JSON body, or multipart params and files.
package com.b.a.i;

import java.io.File;
import java.util.List;

public class d extends b_2<d> {

    public d(String url) {
        super("POST", url);
    }

    public d a(String json) { // upJson
        this.json = json;
        return this;
    }

    public d a(boolean isMultipart) { // isMultipart
        multipart = isMultipart;
        return this;
    }

    public d a(String key, List<File> files) { // addFileParams
        this.files.put(key, files);
        return this;
    }
}
