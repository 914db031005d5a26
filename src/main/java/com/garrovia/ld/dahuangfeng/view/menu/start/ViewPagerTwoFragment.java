/*
 * Supplies only the layout resource for the second guide page.
 */
package com.garrovia.ld.dahuangfeng.view.menu.start;

import com.garrovia.ld.dahuangfeng.R;
import com.garrovia.ld.dahuangfeng.base.baseView.BaseFragment;

public class ViewPagerTwoFragment extends BaseFragment {


    @Override
    protected int getLayoutId() {

        return R.layout.fragment_viewpager_two;
    }


}
