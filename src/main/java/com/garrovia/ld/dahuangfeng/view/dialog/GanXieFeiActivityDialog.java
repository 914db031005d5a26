/*
 * Shows a full-width popup activity with the car number and fee from a GanXieFeiModel passed in
 * the intent. It offers a share action and a button that opens the rating screen. The ordinary
 * close action only shows a toast, so the rating button is the path here that finishes it.
 */
package com.garrovia.ld.dahuangfeng.view.dialog;

import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.IntentUtils;
import com.garrovia.ld.dahuangfeng.R;
import com.garrovia.ld.dahuangfeng.base.MyApplication;
import com.garrovia.ld.dahuangfeng.base.baseView.BaseActivity;
import com.garrovia.ld.dahuangfeng.model.GanXieFeiModel;
import com.garrovia.ld.dahuangfeng.util.Navigator;
import com.garrovia.ld.dahuangfeng.util.ShareUtil;
import com.garrovia.ld.dahuangfeng.util.baseUtil.ToastHelper;

public class GanXieFeiActivityDialog extends BaseActivity {
    @BindView(R.id.tv_chepai)
    TextView tvChepai;
    @BindView(R.id.tv_ganxiefei)
    TextView tvGanxiefei;
    @BindView(R.id.tv_fenxiang)
    TextView tvFenxiang;
    @BindView(R.id.tv_goPinJia)
    TextView tvGoPinJia;

    private GanXieFeiModel model;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_ganxiefei;
    }

    @Override
    protected void loadData() {
        // Records in MyApplication that a dialog is showing.
        MyApplication.getInstance().setDialogShowing(true);
        // Stretches the window to the screen width while letting the height follow the content.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);

        // The intent must carry a Serializable GanXieFeiModel under the key Model. It fills both
        // text views and is later handed to the rating screen.
        model = (GanXieFeiModel) getIntent().getSerializableExtra("Model");

        tvChepai.setText(model.getCarno());
        tvGanxiefei.setText(model.getTotalfee());

    }


    @OnClick({R.id.tv_fenxiang, R.id.tv_goPinJia})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_fenxiang:
                // Sharing leaves this popup open.
                startActivity(IntentUtils.getShareTextIntent(ShareUtil.getShareText()));
                break;
            case R.id.tv_goPinJia:
                // The same model is passed on before finish, so the rating screen gets this
                // order's data.
                Navigator.openPingJiaEnd(activity, model);
                finish();
                break;
        }
    }

    /**
     * Overrides the base close action with a toast, so this popup stays until the rating button is
     * used.
     */
    @Override
    protected void finishActivity() {
        ToastHelper.showToast("评价后才能关闭哦~");
    }
}
