/*
 * Thin wrappers around Glide that load any model Glide accepts, such as a URL, a path or a
 * resource id, into an ImageView through the application context. One method falls back to a color
 * on error; the other shows a fixed placeholder and center-crops.
 */
package com.garrovia.ld.dahuangfeng.util.baseUtil;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garrovia.ld.dahuangfeng.R;
import com.garrovia.ld.dahuangfeng.base.MyApplication;

public class ImageLoader {
    
    public static void loadImage(Object uri, ImageView image) {
        RequestOptions options = new RequestOptions();
        options.error(R.color.hei4);
        Glide.with(MyApplication.getContext()).load(uri).apply(options).into(image);
    }
    
    public static void loadImageWithPlaceholder(Object uri, ImageView image) {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.img_60);
        options.error(R.drawable.img_60);
        options.centerCrop();
        Glide.with(MyApplication.getContext()).load(uri).apply(options).into(image);
    }
    
    
}
