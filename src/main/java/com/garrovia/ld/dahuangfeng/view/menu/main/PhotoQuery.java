/*
 * Binds views with ButterKnife, fills the pager from the intent extras and keeps the label in step
 * through a page listener.
 */
package com.garrovia.ld.dahuangfeng.view.menu.main;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrovia.ld.dahuangfeng.R;
import com.garrovia.ld.dahuangfeng.model.ImagesBean;
import com.garrovia.ld.dahuangfeng.util.baseUtil.QueryPhotoAdapter;

import java.util.List;

/**
 * Full-screen photo pager opened from the banner: "Model" is the photo list, "position" the page
 * tapped. The label shows page/total; tapping a photo closes the screen.
 */
public class PhotoQuery extends Activity {

    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.pager_photo)
    ViewPager pagerPhoto;

    private List<ImagesBean> images;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photoquery);
        ButterKnife.bind(this);

        // The extra must be a Serializable List<ImagesBean>. The cast is unchecked, so a wrong
        // element type surfaces only when an item is used.
        images = (List<ImagesBean>) getIntent().getSerializableExtra("Model");
        pagerPhoto.setAdapter(new QueryPhotoAdapter(images, this));
        pagerPhoto.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPosition(position);
            }
        });
        // position arrives as a String and is parsed here, so a missing or non-numeric value
        // throws NumberFormatException.
        int current = Integer.parseInt(getIntent().getStringExtra("position"));
        pagerPhoto.setCurrentItem(current);
        // Called directly because setCurrentItem does not fire onPageSelected when the page does
        // not change, e.g. for position 0.
        showPosition(current);
    }

    private void showPosition(int position) {
        // Shows a 1-based page over the total, e.g. position 2 of 5 photos reads "3/5".
        tvPosition.setText((position + 1) + "/" + images.size());
    }
}
