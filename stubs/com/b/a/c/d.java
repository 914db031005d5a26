// Stand-in for OkGo 2's StringCallback (short name com.b.a.c.d): the answer's body as a String.
package com.b.a.c;

import okhttp3.Response;

public abstract class d extends a<String> {

    @Override
    public String convert(Response response) throws Exception {
        return response.body().string();
    }
}
