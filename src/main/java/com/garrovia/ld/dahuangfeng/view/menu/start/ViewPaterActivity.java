/*
 * Guide screen. loadData builds the three guide pages and hands them to a FragAdapter for the
 * pager. It then links the circle indicator to that pager.
 */
package com.garrovia.ld.dahuangfeng.view.menu.start;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.garrovia.ld.dahuangfeng.R;
import com.garrovia.ld.dahuangfeng.base.baseView.BaseActivity;
import com.garrovia.ld.dahuangfeng.widget.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

public class ViewPaterActivity extends BaseActivity {


    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.indicator)
    CircleIndicator indicator;

    private List<Fragment> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_viewpager;
    }

    @Override
    protected void loadData() {
        fragments = new ArrayList<>();
        ViewPagerOneFragment onefragment = new ViewPagerOneFragment();
        ViewPagerTwoFragment twofragment = new ViewPagerTwoFragment();
        ViewPagerThreeFragment threeFragment = new ViewPagerThreeFragment();

        // The add order sets the page order, so the page with the exit button stays last.
        fragments.add(onefragment);
        fragments.add(twofragment);
        fragments.add(threeFragment);

        FragAdapter fragAdapter = new FragAdapter(getSupportFragmentManager(), fragments);

        viewPager.setAdapter(fragAdapter);

        // Linked after setAdapter, so the pager already holds its three pages when the indicator
        // receives it.
        indicator.setViewPager(viewPager);


    }
}
