/*
 * Last guide page: tapping its image button leaves the guide by calling Navigator.openMainTab.
 */
package com.garrovia.ld.dahuangfeng.view.menu.start;

import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrovia.ld.dahuangfeng.R;
import com.garrovia.ld.dahuangfeng.base.baseView.BaseFragment;
import com.garrovia.ld.dahuangfeng.util.Navigator;

public class ViewPagerThreeFragment extends BaseFragment {


    @BindView(R.id.img_gogogo)
    ImageView imgGogogo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_viewpager_three;
    }

    @OnClick(R.id.img_gogogo)
    public void onClick() {
        Navigator.openMainTab(activity);
        // Finishing the hosting activity keeps Back from returning to the guide pages.
        activity.finish();
    }
}
