/*
 * Supplies the base top-bar activity with the activity_yindao layout and a fixed title; it adds no
 * behaviour of its own.
 */
package com.garrovia.ld.dahuangfeng.view.menu.main;

import com.garrovia.ld.dahuangfeng.R;
import com.garrovia.ld.dahuangfeng.base.baseView.BaseTopBarActivity;

public class YinDaoActivity extends BaseTopBarActivity {
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_yindao;
    }


    @Override
    protected String getTitleText() {
        return "引导页";
    }



}
