/*
 * Bind-new-phone screen. The code button calls Navigator.openNewPhoneVerify with the typed number,
 * and handleEvent starts a countdown on that button when an event with code 7 arrives. The confirm
 * button posts the number and code, saves the returned user and opens the personal center. The
 * countdown helper is created in loadData and stopped in onDestroy.
 */
package com.garrovia.ld.dahuangfeng.view.menu.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrovia.ld.dahuangfeng.R;
import com.garrovia.ld.dahuangfeng.base.baseView.BaseTopBarActivity;
import com.garrovia.ld.dahuangfeng.base.callback.LoadCallback;
import com.garrovia.ld.dahuangfeng.model.EventModel;
import com.garrovia.ld.dahuangfeng.model.HttpResResponse;
import com.garrovia.ld.dahuangfeng.model.UserModel;
import com.garrovia.ld.dahuangfeng.util.CodeCountdown;
import com.garrovia.ld.dahuangfeng.util.LoadingDialogManager;
import com.garrovia.ld.dahuangfeng.util.Navigator;
import com.garrovia.ld.dahuangfeng.util.UrlConstants;
import com.garrovia.ld.dahuangfeng.util.baseUtil.ToastHelper;
import com.lzy.okgo.OkGo;
import com.orhanobut.logger.Logger;

import okhttp3.Call;
import okhttp3.Response;

public class GaiShouJiActivity extends BaseTopBarActivity {
    @BindView(R.id.edit_shoujihao)
    EditText editShoujihao;
    @BindView(R.id.tv_yangZhenMa)
    TextView tvYangZhenMa;
    @BindView(R.id.edit_yanzhenma)
    EditText editYanzhenma;
    @BindView(R.id.tv_queding)
    TextView tvQueding;

    /**
     * Counts down on tvYangZhenMa; it is created in loadData, so handleEvent and onDestroy depend
     * on loadData having run first.
     */
    private CodeCountdown countdownHelper;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_gaishouji;
    }

    @Override
    protected String getTitleText() {
        return "绑定新手机";
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    protected void handleEvent(EventModel model) {
        // Event 7 carries the SMS countdown length in seconds
        if (model.getCode() == 7) {
            // Falls back to 30 seconds when the event data is null or not a number, because the
            // parse then throws.
            int seconds = 30;
            try {
                // For example, data "60" gives a 60-second countdown, while "abc" or a non-String
                // object throws and leaves the value at 30.
                seconds = Integer.parseInt((String) model.getData());
            } catch (Exception e) {
                Logger.d("短信倒计时时间转换出错!");
            }
            // Set before start so the countdown begins from the value just chosen.
            countdownHelper.setTotalSeconds(seconds);
            countdownHelper.start();
        }
    }

    @Override
    protected void loadData() {
        // Ties the countdown to the code button, whose text the click handler reads below.
        countdownHelper = new CodeCountdown(tvYangZhenMa);
    }


    @OnClick({R.id.tv_yangZhenMa, R.id.tv_queding})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_yangZhenMa: // 点击验证码
                if (editShoujihao.getText().toString().isEmpty()) {
                    ToastHelper.showToast("请输入手机号码!");
                    return;
                }
                // A new request is allowed only while the button text equals "获取验证码" exactly; any
                // other text gets the wait toast instead.
                if (tvYangZhenMa.getText().toString().equals("获取验证码")) {
                    Navigator.openNewPhoneVerify(activity, editShoujihao.getText().toString());
                } else {
                    ToastHelper.showToast("再等等吧~");
                }
                break;
            case R.id.tv_queding: // 点击确定
                // Both the number and the code must be non-empty before submitting; neither is
                // checked for format.
                if (editShoujihao.getText().toString().isEmpty()) {
                    ToastHelper.showToast("请输入手机号码!");
                    return;
                }
                if (editYanzhenma.getText().toString().isEmpty()) {
                    ToastHelper.showToast("请输入验证码!");
                    return;
                }
                LoadingDialogManager.getInstance().showLoading(activity);
                // The new number is sent as login and the typed code as token.
                OkGo.post(UrlConstants.changePhoneUrl)
                        .params("login", editShoujihao.getText().toString())
                        .params("token", editYanzhenma.getText().toString())
                        .execute(new LoadCallback<HttpResResponse<UserModel>>() {
                            @Override
                            protected void onData(HttpResResponse<UserModel> response, Call call, Response rawResponse) {
                               // Dismisses the loading dialog opened before the post, then shows
                               // the server's message.
                               LoadingDialogManager.getInstance().dismissDialog();
                                ToastHelper.showToast(response.getMessage());
                                //保存用户信息
                                Navigator.saveUser(response.getData());
                                Navigator.openPersonalCenter(activity);
                            }
                        });
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer runs against this screen's button.
        countdownHelper.stop();
    }
}
