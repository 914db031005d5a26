/*
 * Hosts the login flow, placing LoginStartFragment in layout_fragment as its first screen.
 */
package com.garrovia.ld.dahuangfeng.view.login;

import android.os.Bundle;

import com.garrovia.ld.dahuangfeng.R;
import com.garrovia.ld.dahuangfeng.base.baseView.BaseActivity;

public class LoginActivity extends BaseActivity {




    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;


    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // Runs only on a fresh start, so after recreation the restored fragment stack is kept.
        if (savedInstanceState == null) {

                    loadRootFragment(R.id.layout_fragment, LoginStartFragment.newInstance());

        }


    }





}
