/*
 * Hosts the two record lists in a ViewPager driven by a TabLayout in the top bar. initViews finds
 * the bar's tab strip and buttons and wires the back and footprint actions. loadData registers the
 * tab listener, fills the pager and links it to the tabs. The right-hand button's label depends on
 * the selected tab, and that label in turn decides which footprint screen the button opens.
 */
package com.garrovia.ld.dahuangfeng.view.menu.jilu;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garrovia.ld.dahuangfeng.R;
import com.garrovia.ld.dahuangfeng.base.MyViewPagerAdapter;
import com.garrovia.ld.dahuangfeng.base.baseView.BaseBarOrLoadingActivity;
import com.garrovia.ld.dahuangfeng.util.Navigator;

public class JiLuActivity extends BaseBarOrLoadingActivity {


    @BindView(R.id.viewPater_bar)
    ViewPager viewPaterBar;


    private TabLayout tabLayout;
    private LinearLayout leftLayout;
    private LinearLayout rightLayout;
    private TextView rightText;


    @Override
    protected int getTopBarLayoutId() {
        return R.layout.tobar_tabview;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_jilu;
    }

    @Override
    protected void initViews() {
        super.initViews();
        tabLayout = getTopBarView().findViewById(R.id.tabLayout_bar);
        leftLayout = getTopBarView().findViewById(R.id.layout_tb_left);
        rightLayout = getTopBarView().findViewById(R.id.layout_tb_right);
        rightText = getTopBarView().findViewById(R.id.tv_tb_right);

        leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The click handler chooses by comparing the current label with "停车足迹". That exact string
        // must match the one the tab listener sets for tab 0, otherwise every click goes to the
        // publish footprint.
        rightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightText.getText().toString().equals("停车足迹")) {
                    Navigator.openParkingFootprint(activity);
                } else {
                    Navigator.openPublishFootprint(activity);
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // Registered before setupWithViewPager, so tab selections made while linking the pager are
        // also reported here. Position 0 sets the parking label and any other position sets the
        // publish label.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    rightText.setText("停车足迹");
                } else {
                    rightText.setText("发布足迹");
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Fragment order fixes tab positions. TinCheJiLuFragment is position 0 and
        // FaBuJiLuFragment is position 1, matching the label mapping in the tab listener above.
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new TinCheJiLuFragment(), "抢车位");
        adapter.addFragment(new FaBuJiLuFragment(), "发布车位");
        viewPaterBar.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPaterBar);
    }
}
