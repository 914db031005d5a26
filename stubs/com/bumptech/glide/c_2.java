// Stand-in for Glide's short name com.bumptech.glide.c_2 (Glide, with its request manager and builder): hands on to the real Glide 4.8.0.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class c_2 {

    public static Manager b(Context context) { // with
        return new Manager(Glide.with(context));
    }

    public static class Manager {
        private final RequestManager manager;

        Manager(RequestManager manager) {
            this.manager = manager;
        }

        public Builder a(Object model) { // load
            return new Builder(manager.load(model));
        }
    }

    public static class Builder {
        private final RequestBuilder<Drawable> builder;

        Builder(RequestBuilder<Drawable> builder) {
            this.builder = builder;
        }

        public Builder a(com.bumptech.glide.f.d options) { // apply
            return new Builder(builder.apply(options));
        }

        public void a(ImageView view) { // into
            builder.into(view);
        }
    }
}
