package com.garrovia.ld.dahuangfeng.util.baseUtil;

import android.widget.ImageView;

import com.bumptech.glide.c_2;
import com.garrovia.ld.dahuangfeng.R;
import com.garrovia.ld.dahuangfeng.base.MyApplication;

public class ImageLoader {
    
    /**
     * Uses the application context, so the load is not tied to an activity lifecycle. uri is
     * Object, so both paths and drawable ids are accepted.
     */
    public static void loadImage(Object uri, ImageView image) {
        com.bumptech.glide.f.d options = new com.bumptech.glide.f.d();
        options.b(R.color.hei4);
        c_2.b(MyApplication.getContext()).a(uri).a(options).a(image);
    }
    
    /**
     * Same as loadImage, but with the img_60 drawable options.
     */
    public static void loadImageWithPlaceholder(Object uri, ImageView image) {
        com.bumptech.glide.f.d options = new com.bumptech.glide.f.d();
        options.a(R.drawable.img_60);
        options.b(R.drawable.img_60);
        options.i();
        c_2.b(MyApplication.getContext()).a(uri).a(options).a(image);
    }
    
    
}
