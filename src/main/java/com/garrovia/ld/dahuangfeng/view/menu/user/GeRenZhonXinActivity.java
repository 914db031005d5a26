/*
 * Personal-center menu where three rows each open a different screen: the first directly by
 * Intent, the other two through Navigator.
 */
package com.garrovia.ld.dahuangfeng.view.menu.user;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrovia.ld.dahuangfeng.R;
import com.garrovia.ld.dahuangfeng.base.baseView.BaseTopBarActivity;
import com.garrovia.ld.dahuangfeng.util.Navigator;

public class GeRenZhonXinActivity extends BaseTopBarActivity {
    @BindView(R.id.layout_yongHuZhiLan)
    LinearLayout layoutYongHuZhiLan;
    @BindView(R.id.layout_XiuGaiMiMa)
    LinearLayout layoutXiuGaiMiMa;
    @BindView(R.id.layout_XiuGaiShouJi)
    LinearLayout layoutXiuGaiShouJi;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_gerenzhongxin;
    }

    @Override
    protected String getTitleText() {
        return "个人中心";
    }

    @OnClick({R.id.layout_yongHuZhiLan, R.id.layout_XiuGaiMiMa, R.id.layout_XiuGaiShouJi})
    public void onClick(View view) {
        switch (view.getId()) {
            // The profile row starts XiuGaiGeRenXinXiActivity with no extras and leaves this
            // screen open.
            case R.id.layout_yongHuZhiLan:
                startActivity(new Intent(activity, XiuGaiGeRenXinXiActivity.class));
                break;
            case R.id.layout_XiuGaiMiMa:
                Navigator.openModifyPasswordPage(activity);
                break;
            case R.id.layout_XiuGaiShouJi:
                Navigator.openChangePhone(activity);
                break;
        }
    }
}
