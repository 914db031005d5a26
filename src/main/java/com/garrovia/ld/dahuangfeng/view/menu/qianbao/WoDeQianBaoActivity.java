/*
 * Shows three tappable rows and sends each tap to its own screen: one row goes through
 * Navigator.openBalance, and the other two start JiFenListActivity or YouHuiJuanListActivity
 * directly.
 */
package com.garrovia.ld.dahuangfeng.view.menu.qianbao;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrovia.ld.dahuangfeng.R;
import com.garrovia.ld.dahuangfeng.base.baseView.BaseTopBarActivity;
import com.garrovia.ld.dahuangfeng.util.Navigator;

public class WoDeQianBaoActivity extends BaseTopBarActivity  {

    /**
     * The matching _ViewBinding class fills these fields before any click can reach onClick.
     */
    @BindView(R.id.layout_yue)
    LinearLayout layoutYue;
    @BindView(R.id.layout_jifen)
    LinearLayout layoutJifen;
    @BindView(R.id.layout_youhuijuan)
    LinearLayout layoutYouhuijuan;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_wodeqianbao;
    }

    @Override
    protected String getTitleText() {
        return "我的钱包";
    }


    /**
     * One handler serves all three rows and picks the target by view id; an id outside the three
     * cases does nothing.
     */
    @OnClick({R.id.layout_yue, R.id.layout_jifen, R.id.layout_youhuijuan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_yue:
                Navigator.openBalance(activity);
                break;
            case R.id.layout_jifen:
                startActivity(new Intent(activity, JiFenListActivity.class));
                break;
            case R.id.layout_youhuijuan:
                startActivity(new Intent(activity, YouHuiJuanListActivity.class));
                break;
        }
    }
}
