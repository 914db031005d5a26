/*
 * Second sign-in step, where the user types the SMS code for the phone and flow type chosen on the
 * previous screen. onCreate reads the LoginTypeModel and the countdown length from the arguments.
 * initListeners starts the resend countdown and adjusts the labels to the type. For REGISTER and
 * FORGETPASSWORD the code is checked at checkSmsUrl and a PasswordFragment follows; for LOGIN the
 * code goes straight to OrderStatusHelper.loginByToken. A resend is allowed only while the
 * countdown label shows its idle text.
 */
package com.garrovia.ld.dahuangfeng.view.login;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.garrovia.ld.dahuangfeng.R;
import com.garrovia.ld.dahuangfeng.base.callback.LoadCallback;
import com.garrovia.ld.dahuangfeng.base.baseView.BaseFragment;
import com.garrovia.ld.dahuangfeng.model.HttpResResponse;
import com.garrovia.ld.dahuangfeng.model.LoginTypeModel;
import com.garrovia.ld.dahuangfeng.util.UrlConstants;
import com.garrovia.ld.dahuangfeng.util.LoadingDialogManager;
import com.garrovia.ld.dahuangfeng.util.Navigator;
import com.garrovia.ld.dahuangfeng.util.CodeCountdown;
import com.garrovia.ld.dahuangfeng.util.baseUtil.ToastHelper;
import com.garrovia.ld.dahuangfeng.util.order.OrderStatusHelper;
import com.lzy.okgo.OkGo;
import com.orhanobut.logger.Logger;

import okhttp3.Call;
import okhttp3.Response;

public class MessageFragment extends BaseFragment {

    @BindView(R.id.layout_back)
    FrameLayout layoutBack;
    @BindView(R.id.layout_finish)
    FrameLayout layoutFinish;
    @BindView(R.id.tv_dianhua)
    TextView tvDianhua;
    @BindView(R.id.edit_yanzhenma)
    EditText editYanzhenma;
    @BindView(R.id.tv_duanxin)
    TextView tvDuanxin;
    @BindView(R.id.tv_tiaohuan)
    TextView tvTiaohuan;
    @BindView(R.id.btn_go)
    TextView btnGo;
    @BindView(R.id.layout_bianji)
    LinearLayout layoutBianji;
    @BindView(R.id.layout_sendMessage)
    FrameLayout layoutSendMessage;
    @BindView(R.id.tv_tiaohuan2)
    TextView tvTiaohuan2;
    @BindView(R.id.imageView)
    ImageView imageView;

    private LoginTypeModel loginTypeModel;
    private CodeCountdown countdown;
    private String phone;
    /**
     * Number of seconds the resend countdown runs, taken from the "time" argument.
     */
    private int countdownSeconds;

    public MessageFragment() {

    }

    /**
     * time is the countdown length as text; it is parsed in onCreate, not here.
     */
    public static MessageFragment newInstance(LoginTypeModel loginTypeModel, String time) {

        MessageFragment fragment = new MessageFragment();
        Bundle args = new Bundle();
        args.putSerializable("Model", loginTypeModel);
        args.putString("time", time);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.loginTypeModel = (LoginTypeModel) bundle.getSerializable("Model");
            try {
                // A value that is not an integer, such as "30s" or a missing argument (null),
                // falls back to 30 seconds.
                countdownSeconds = Integer.parseInt(bundle.getString("time"));
            } catch (NumberFormatException e) {
                Logger.d("短信倒计时时间转换出错!");
                countdownSeconds = 30;
            }
        } else {
            // Without arguments there is no flow type, so the fragment pops itself and shows a
            // data error.
            pop();
            ToastHelper.showDataError();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initListeners() {
        countdown = new CodeCountdown(tvDuanxin, countdownSeconds);

        tvTiaohuan2.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        this.phone = loginTypeModel.getPhone();
        this.tvDianhua.setText("验证码发送至 " + this.phone);
        // Started at once because the previous screen has just sent a code.
        countdown.start();

        btnGo.setText("下一步");
        // FORGETPASSWORD hides the terms lines. REGISTER and LOGIN show them, and LOGIN also
        // labels the button for logging in directly rather than going on to a password screen.
        switch (loginTypeModel.getType()) {
            case "FORGETPASSWORD":
                tvTiaohuan.setVisibility(View.GONE);
                tvTiaohuan2.setVisibility(View.GONE);
                break;
            case "REGISTER":
                tvTiaohuan.setVisibility(View.VISIBLE);
                tvTiaohuan2.setVisibility(View.VISIBLE);
                break;
            case "LOGIN":
                tvTiaohuan.setVisibility(View.VISIBLE);
                tvTiaohuan2.setVisibility(View.VISIBLE);
                btnGo.setText("登录");
                break;
        }
    }

    @OnClick({R.id.layout_back, R.id.layout_finish, R.id.btn_go, R.id.layout_sendMessage, R.id.tv_tiaohuan2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                this.pop();
                break;
            case R.id.layout_finish:
                this.activity.finish();
                break;
            case R.id.btn_go:
                // Only an empty code is rejected locally; its length and digits are not checked.
                if (StringUtils.isEmpty(editYanzhenma.getText().toString())) {
                    ToastHelper.showToast("验证码不能为空!");
                } else {
                    switch (loginTypeModel.getType()) {
                        case "REGISTER":
                            submitCode("REGISTER");
                            break;
                        case "FORGETPASSWORD":
                            submitCode("FORGETPASSWORD");
                            break;
                        case "LOGIN":
                            OrderStatusHelper.loginByToken(activity, editYanzhenma.getText().toString(), phone);
                            break;
                    }
                }
                break;
            case R.id.layout_sendMessage:
                // The label must equal this exact text. While the countdown shows anything else,
                // the resend is refused with a toast.
                if (tvDuanxin.getText().toString().equals("获取验证码")) {
                    LoadingDialogManager.getInstance().showNonCancelableLoading(activity, "短信发送中..");
                    sendSmsCode(phone, loginTypeModel.getType());
                } else {
                    ToastHelper.showToast("别急~再等等哦");
                }
                break;
            case R.id.tv_tiaohuan2:
                Navigator.openWebPage(activity, UrlConstants.registerProtocolUrl, "服务条款协议");
                break;
        }
    }

    @Override
    protected void onSmsCodeSent(String seconds) {
        countdown.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the countdown here means it no longer writes to tvDuanxin once the fragment is
        // gone.
        countdown.stop();
    }

    /**
     * Sends the phone, the type as description and the typed code. When LoadCallback delivers
     * data, it opens PasswordFragment with the same type and phone. It then shows the server's
     * message for any type. Error replies are left to LoadCallback.
     */
    private void submitCode(final String type) {
        LoadingDialogManager.getInstance().showDefaultLoading(activity);
        OkGo.get(UrlConstants.checkSmsUrl).params("login", phone).params("description", type).params("token", editYanzhenma.getText().toString()).execute(new LoadCallback<HttpResResponse<String>>() {
            @Override
            protected void onData(HttpResResponse<String> response, Call call, Response rawResponse) {
                LoadingDialogManager.getInstance().dismissDialog();
                switch (type) {
                    case "REGISTER":
                        MessageFragment.this.start(PasswordFragment.newInstance(new LoginTypeModel("REGISTER", phone)));
                        break;
                    case "FORGETPASSWORD":
                        MessageFragment.this.start(PasswordFragment.newInstance(new LoginTypeModel("FORGETPASSWORD", phone)));
                        break;
                }
                ToastHelper.showToast(response.getMessage());
            }
        });
    }
}
