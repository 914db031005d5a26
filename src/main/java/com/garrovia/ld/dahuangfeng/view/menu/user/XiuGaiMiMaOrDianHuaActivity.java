/*
 * First step for changing the password or the phone number. The intent extra "Model" selects the
 * mode and the title. Tapping tvYangZhenMa opens a verification screen through Navigator. An
 * EventBus event with code 7 then starts a countdown on that same label. Submitting the entered
 * code to checkSmsUrl opens GaiShouJiActivity or GaiMiMaActivity in onData, depending on
 * changeType.
 */
package com.garrovia.ld.dahuangfeng.view.menu.user;

import android.content.Intent;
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
import com.garrovia.ld.dahuangfeng.util.CodeCountdown;
import com.garrovia.ld.dahuangfeng.util.LoadingDialogManager;
import com.garrovia.ld.dahuangfeng.util.Navigator;
import com.garrovia.ld.dahuangfeng.util.UrlConstants;
import com.garrovia.ld.dahuangfeng.util.baseUtil.ToastHelper;
import com.lzy.okgo.OkGo;
import com.orhanobut.logger.Logger;

import okhttp3.Call;
import okhttp3.Response;

public class XiuGaiMiMaOrDianHuaActivity extends BaseTopBarActivity {


    @BindView(R.id.tv_shoujihao)
    TextView tvShoujihao;
    @BindView(R.id.tv_yangZhenMa)
    TextView tvYangZhenMa;
    @BindView(R.id.edit_yanzhenma)
    EditText editYanzhenma;
    @BindView(R.id.tv_queding)
    TextView tvQueding;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_xiugaimima;
    }

    /**
     * Read from the intent inside getTitleText, so it is set only once that method has run. The
     * code expects "MODIFYPASSWORD" or "CHANGEPHONE".
     */
    private String changeType;

    @Override
    protected String getTitleText() {
        changeType = getIntent().getStringExtra("Model");
        // Any value other than "MODIFYPASSWORD" gets the phone-change title.
        return changeType.equals("MODIFYPASSWORD") ? "修改密码" : "修改手机号";//操作的类型
    }

    private CodeCountdown countdownTimer;

    @Override
    protected void loadData() {
        // The countdown drives tvYangZhenMa. onClick treats the exact label "获取验证码" as the idle
        // state that allows a new request.
        countdownTimer = new CodeCountdown(tvYangZhenMa);
        // Shows the user's login, which is also the "login" parameter sent in submitVerifyCode.
        tvShoujihao.setText(Navigator.getUser().getLogin());


    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    protected void handleEvent(EventModel event) {
        // 7: SMS code sent, data holds the countdown seconds
        if (event.getCode()==7){
            // Fallback of 30 seconds, kept when the event data is not a number.
            int timeOut=30;
            try {
                // The data must be a String holding a number: "60" gives a 60-second countdown. A
                // non-number or a non-String throws, the exception is caught, and 30 is used.
                timeOut= Integer.parseInt((String) event.getData());
            } catch (Exception e) {
                Logger.d("短信倒计时时间转换出错!");
            }
            countdownTimer.setTotalSeconds(timeOut);
            countdownTimer.start();
        }

    }

    @OnClick({R.id.tv_queding, R.id.tv_yangZhenMa})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_queding:
                // The input is only checked for emptiness. The server decides whether the code is
                // correct.
                if (editYanzhenma.getText().toString().isEmpty()){
                    ToastHelper.showToast("请输入验证码!");
                    return;
                }
                submitVerifyCode();
                break;
            case R.id.tv_yangZhenMa:
                // While the countdown runs, the label differs from the idle text, so the tap only
                // shows a wait message.
                if (tvYangZhenMa.getText().toString().equals("获取验证码")){
                    if (changeType.equals("MODIFYPASSWORD")){
                        Navigator.openChangePasswordVerify(activity);
                    }else {
                        Navigator.openChangePhoneVerify(activity);
                    }
                } else {
                    ToastHelper.showToast("再等等吧~");
                }

                break;
        }
    }

    private void submitVerifyCode(){
        LoadingDialogManager.getInstance().showDefaultLoading(activity);
        // Sends the login, the mode as "description" and the typed code as "token".
        OkGo.get(UrlConstants.checkSmsUrl)
                .params("login", Navigator.getUser().getLogin())
                .params("description", changeType)
                .params("token",editYanzhenma.getText().toString())
                .execute(new LoadCallback<HttpResResponse<String>>() {
                    @Override
                    protected void onData(HttpResResponse<String> response, Call call, Response rawResponse) {
                        LoadingDialogManager.getInstance().dismissDialog();
                        // This screen stays open after the next one starts, because onData does
                        // not call finish. A changeType outside these two cases opens nothing.
                        switch (changeType){
                            case "CHANGEPHONE":
                                startActivity(new Intent(activity,GaiShouJiActivity.class));
                                break;
                            case "MODIFYPASSWORD":
                                startActivity(new Intent(activity,GaiMiMaActivity.class));
                                break;
                        }

                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so that it no longer updates the label once the screen is destroyed.
        countdownTimer.stop();
    }
}
