// Stand-in for Glide's short name com.bumptech.glide.f.d (RequestOptions): the real Glide 4.8.0 RequestOptions with its short setters.
package com.bumptech.glide.f;

import com.bumptech.glide.request.RequestOptions;

public class d extends RequestOptions {

    public d a(int resourceId) { // placeholder
        placeholder(resourceId);
        return this;
    }

    public d b(int resourceId) { // error
        error(resourceId);
        return this;
    }

    public d i() { // centerCrop
        centerCrop();
        return this;
    }
}
