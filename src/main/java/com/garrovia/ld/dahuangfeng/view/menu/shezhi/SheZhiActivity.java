/*
 * A settings screen that opens help pages, toggles sound, clears the cache, opens the feedback,
 * about and version screens, and logs out. loadData sets the sound switch from Navigator's stored
 * state, and later taps write the switch's new state back through Navigator. onClick picks an
 * action from the clicked view's id. Clearing the cache empties the app cache directory
 * recursively through deleteFiles.
 */
package com.garrovia.ld.dahuangfeng.view.menu.shezhi;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrovia.ld.dahuangfeng.R;
import com.garrovia.ld.dahuangfeng.base.baseView.BaseTopBarActivity;
import com.garrovia.ld.dahuangfeng.util.Navigator;
import com.garrovia.ld.dahuangfeng.util.UrlConstants;
import com.garrovia.ld.dahuangfeng.util.baseUtil.ToastHelper;

import java.io.File;

public class SheZhiActivity extends BaseTopBarActivity {
    @BindView(R.id.layout_yongHuZhiLan)
    LinearLayout layoutYongHuZhiLan;
    @BindView(R.id.layout_yonghuxieyi)
    LinearLayout layoutYonghuxieyi;
    @BindView(R.id.switch_yinxiao)
    Switch switchYinxiao;
    @BindView(R.id.layout_huancun)
    LinearLayout layoutHuancun;
    @BindView(R.id.layout_fankui)
    LinearLayout layoutFankui;
    @BindView(R.id.layout_guanyu)
    LinearLayout layoutGuanyu;
    @BindView(R.id.layout_banben)
    LinearLayout layoutBanben;
    @BindView(R.id.tv_remove_login)
    TextView tvRemoveLogin;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_shezhi;
    }

    @Override
    protected String getTitleText() {
        return "系统设置";
    }

    @Override
    protected void loadData() {
        // The switch is checked when sound is on.
        switchYinxiao.setChecked(Navigator.isSoundOn());
    }

    @OnClick({R.id.layout_yongHuZhiLan, R.id.layout_yonghuxieyi, R.id.switch_yinxiao, R.id.layout_huancun, R.id.layout_fankui,
        R.id.layout_guanyu,R.id.layout_banben,R.id.tv_remove_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_yongHuZhiLan:
                //打开用户指南
                Navigator.openWebPage(activity, UrlConstants.userGuideUrl,"用户指南");
                break;
            case R.id.layout_yonghuxieyi:
                //打开用户协议
                Navigator.openWebPage(activity,UrlConstants.registerProtocolUrl,"法律条款");
                break;
            case R.id.switch_yinxiao:
                //音效开关
                Navigator.setSoundOn(switchYinxiao.isChecked());
                break;
            case R.id.layout_huancun:
                //清理缓存
                deleteFiles(getCacheDir());
                ToastHelper.showToast("清除成功!");
                break;
            case R.id.layout_fankui:
                //意见反馈
                startActivity(new Intent(activity,YiJianFanKuiActivity.class));
                break;
            case R.id.layout_guanyu:
                //关于
                startActivity(new Intent(activity,GuanYuActivity.class));
                break;
            case R.id.layout_banben:
                //版本说明
                startActivity(new Intent(activity,BanBenShuoMingActivity.class));
                break;
            case R.id.tv_remove_login:
                //退出登录
                Navigator.logout();
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Works depth-first: each entry is emptied before it is deleted, so directories are empty by
     * the time delete is called. listFiles returns null for a plain file or an unreadable
     * directory, which ends that branch. For cache/a/b.txt, deleteFiles(cache) goes to
     * deleteFiles(a), which goes to deleteFiles(b.txt); that returns at once, then b.txt is
     * deleted, then a is deleted. Failed deletes are ignored.
     */
    private void deleteFiles(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            deleteFiles(file);
            file.delete();
        }
    }
}
