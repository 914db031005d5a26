/*
 * Implements the banner library's Holder contract. createView builds one center-cropped ImageView
 * for the page, and UpdateUI loads each ImagesBean's image string into that same view through
 * ImageLoader.
 */
package com.garrovia.ld.dahuangfeng.base;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.garrovia.ld.dahuangfeng.model.ImagesBean;
import com.garrovia.ld.dahuangfeng.util.baseUtil.ImageLoader;

/**
 * One banner page: the image, cropped to fill.
 */
public class BannerViewHolder implements Holder<ImagesBean> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, ImagesBean data) {
        // Draws into the view made by createView, so the library must call createView on this
        // holder first.
        ImageLoader.loadImage(data.getImage(), imageView);
    }
}
