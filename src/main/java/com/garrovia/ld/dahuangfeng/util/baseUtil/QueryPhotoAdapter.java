/*
 * Pages through a list of images for a full-screen ViewPager. Each page inflates photo_view and
 * loads its image into a zoomable PhotoView through ImageLoader. A tap on the photo finishes the
 * hosting activity.
 */
package com.garrovia.ld.dahuangfeng.util.baseUtil;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrovia.ld.dahuangfeng.R;
import com.garrovia.ld.dahuangfeng.model.ImagesBean;

import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class QueryPhotoAdapter extends PagerAdapter {

    private List<ImagesBean> images;
    private Activity activity;

    public QueryPhotoAdapter(List<ImagesBean> images, Activity activity) {
        this.images = images;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page view that instantiateItem added and returned, so removing it
        // undoes that add.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated page itself as its key, so identity comparison
        // matches a page to its view.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View layout = LayoutInflater.from(activity).inflate(R.layout.photo_view, container, false);
        PhotoView pv = layout.findViewById(R.id.imageView);
        ImageLoader.loadImage(images.get(position).getImage(),pv);
        pv.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                activity.finish();
            }
        });
        // The page must be in the container before it is returned as its own key.
        container.addView(layout, 0);
        return layout;
    }

}
