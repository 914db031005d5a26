/*
 * An about screen that shows the contact phone, email and app version, and offers a version check,
 * a phone dial and the agreement page. loadData creates the VersionChecker and fills the text
 * views, and onClick then reads them: it dials the number currently shown and runs the checker
 * created in loadData. A tap on the version row before loadData has run would therefore find
 * versionChecker unset. The email row is bound to a separate no-argument onClick whose body is
 * empty.
 */
package com.garrovia.ld.dahuangfeng.view.menu.shezhi;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.garrovia.ld.dahuangfeng.R;
import com.garrovia.ld.dahuangfeng.base.baseView.BaseTopBarActivity;
import com.garrovia.ld.dahuangfeng.util.Navigator;
import com.garrovia.ld.dahuangfeng.util.UrlConstants;
import com.garrovia.ld.dahuangfeng.util.order.VersionChecker;

public class GuanYuActivity extends BaseTopBarActivity{
    @BindView(R.id.layout_dianhua)
    LinearLayout layoutDianhua;
    @BindView(R.id.tv_banben)
    TextView tvBanben;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.tv_dianhua)
    TextView tvDianhua;
    @BindView(R.id.tv_youxiang)
    TextView tvYouxiang;
    @BindView(R.id.layout_youxiang)
    LinearLayout layoutYouxiang;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_guanyu;
    }

    @Override
    protected String getTitleText() {
        return "关于"+getString(R.string.app_name);
    }

    @Override
    protected void loadData() {
        // The checker is built here, not in a field initializer, so it exists only once loadData
        // has run.
        versionChecker = new VersionChecker(activity);
        versionChecker.setForceShow(true);
        tvDianhua.setText("000-00000000");
        tvYouxiang.setText("service@contact.example");
        //版本号
        tvBanben.setText("v"+ AppUtils.getAppVersionName());
    }

    @OnClick({R.id.layout_dianhua, R.id.tv_banben, R.id.tv_xieyi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_dianhua:
                // The dialed number is read back from the TextView, so whatever loadData put in
                // tvDianhua is exactly what is dialed.
                PhoneUtils.dial(tvDianhua.getText().toString());
                break;
            //检查更新
            case R.id.tv_banben:
                // Uses the checker configured with setForceShow(true) in loadData.
                versionChecker.check();
                break;
            case R.id.tv_xieyi:
                Navigator.openWebPage(activity,UrlConstants.registerProtocolUrl,getString(R.string.app_xieyi));
                break;
            default:
                break;
        }
    }

    /**
     * Set in loadData and used by the tv_banben click, and it stays null until loadData runs.
     */
    private VersionChecker versionChecker;

    /**
     * Clicks on the email row reach this method, but it does nothing.
     */
    @OnClick(R.id.layout_youxiang)
    public void onClick() {
    }

}
