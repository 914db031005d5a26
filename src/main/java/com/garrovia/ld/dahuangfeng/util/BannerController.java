/*
 * Drives a ConvenientBanner: bindImages supplies the pages, indicator dots and click listener and
 * starts auto-turning, and tapping a page opens PhotoQuery with the whole list and the tapped
 * index. The images field is shared between the two, so clicks rely on bindImages having run
 * first.
 */
package com.garrovia.ld.dahuangfeng.util;

import android.app.Activity;
import android.content.Intent;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.garrovia.ld.dahuangfeng.R;
import com.garrovia.ld.dahuangfeng.base.BannerViewHolder;
import com.garrovia.ld.dahuangfeng.model.ImagesBean;
import com.garrovia.ld.dahuangfeng.view.menu.main.PhotoQuery;

import java.io.Serializable;
import java.util.List;

/**
 * 封装广告控制辅助处理类
 */
public class BannerController implements OnItemClickListener {
    private ConvenientBanner banner;
    private Activity activity;



    /**
     * Kept so the click handler passes the same list the banner is showing.
     */
    private List<ImagesBean>images;


    public BannerController(ConvenientBanner banner,Activity activity) {
        this.banner = banner;

        this.activity=activity;
    }

    public void bindImages(List<ImagesBean> images) {
        this.images = images;
        banner.setPages(createViewHolder(),images).
                setPageIndicator(new int[]{R.drawable.dot_blur,R.drawable.huidian}).
                setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
        .setOnItemClickListener(this);

        // Pages turn automatically every 3000 ms, three seconds each.
        this.banner.startTurning(3000L);


    }

    /**
     * Each page gets a fresh BannerViewHolder from this creator.
     */
    private CBViewHolderCreator<BannerViewHolder> createViewHolder() {

        return  new CBViewHolderCreator<BannerViewHolder>(){

            @Override
            public BannerViewHolder createHolder() {
                return  new BannerViewHolder();
            }

        };
    }


    @Override
    public void onItemClick(int position) {

        Intent intent = new Intent(activity, PhotoQuery.class);
        // The cast throws ClassCastException unless the bound list is Serializable; the position
        // is sent as a String, so the receiver must parse it.
        intent.putExtra("Model",(Serializable) images);
        intent.putExtra("position",""+position);
        activity.startActivity(intent);

        activity.overridePendingTransition(R.anim.a5,0);
    }
}
