/*
 * First sign-in step: the user enters a phone number, and the server decides whether this number
 * on this device logs in by password, logs in by SMS or registers. A valid number is sent with the
 * device id to checkDeviceIdUrl. A reply of "0" opens PasswordFragment, while "1" or "2" swaps the
 * button for the drag bar and remembers the type. Dragging the bar to its end sends an SMS code
 * through the base class. Its onSmsCodeSent callback then opens MessageFragment with the type, the
 * checked phone and the countdown length.
 */
package com.garrovia.ld.dahuangfeng.view.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.garrovia.ld.dahuangfeng.R;
import com.garrovia.ld.dahuangfeng.base.callback.LoadCallback;
import com.garrovia.ld.dahuangfeng.base.baseView.BaseFragment;
import com.garrovia.ld.dahuangfeng.model.HttpResResponse;
import com.garrovia.ld.dahuangfeng.model.LoginTypeModel;
import com.garrovia.ld.dahuangfeng.util.UrlConstants;
import com.garrovia.ld.dahuangfeng.util.LoadingDialogManager;
import com.garrovia.ld.dahuangfeng.util.Navigator;
import com.garrovia.ld.dahuangfeng.util.baseUtil.ToastHelper;
import com.garrovia.ld.dahuangfeng.widget.DragSeekBarView;
import com.lzy.okgo.OkGo;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;

import okhttp3.Call;
import okhttp3.Response;

public class LoginStartFragment extends BaseFragment {

    @BindView(R.id.layout_back)
    FrameLayout layoutBack;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.btn_goLogin)
    TextView btnGoLogin;
    @BindView(R.id.bar_view)
    DragSeekBarView barView;

    /**
     * Set only by the server check to "LOGIN" or "REGISTER". It goes out with the SMS request and
     * on to MessageFragment.
     */
    private String loginType;
    /**
     * Holds the number as it stood when the server check ran; this is the number passed to the
     * next screen.
     */
    private String phone;


    public static LoginStartFragment newInstance() {
        return new LoginStartFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    protected void initListeners() {
        btnGoLogin.setVisibility(View.VISIBLE);
        barView.setVisibility(View.VISIBLE);

        // The screen starts with the button shown and the bar hidden, overriding the two
        // visibility lines above.
        showLoginButton();

        this.activity.setFragmentAnimator(new DefaultHorizontalAnimator());

        editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit hides the bar again, so an SMS can only be sent for text that has just
                // passed the server check.
                showLoginButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        barView.setOnMaxProgress(new DragSeekBarView.OnMaxProgressListener() {
            @Override
            public void onMaxProgress() {
                LoadingDialogManager.getInstance().showNonCancelableLoading(activity, "短信发送中..");
                // Sends the field's current text; the watcher above keeps it equal to the phone
                // that was checked.
                sendSmsCode(editPhone.getText().toString(), loginType);
            }
        });
    }

    @Override
    protected void onSmsCodeSent(String seconds) {
        // seconds comes from the SMS reply and is passed on as text, for MessageFragment to parse
        // as its countdown length.
        start(MessageFragment.newInstance(new LoginTypeModel(loginType, phone), seconds));
    }

    @OnClick({R.id.layout_back, R.id.btn_goLogin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                this.activity.finish();
                break;
            case R.id.btn_goLogin:
                // An invalid mobile number gets a toast and is never sent to the server.
                if (!RegexUtils.isMobileExact(editPhone.getText().toString())) {
                    ToastHelper.showToast("手机号码不正确!");
                } else {
                    requestLogin();
                }
                break;
        }
    }

    private void requestLogin() {
        LoadingDialogManager.getInstance().showNonCancelableLoading(activity, "登录中...");
        this.phone = editPhone.getText().toString();
        OkGo.get(UrlConstants.checkDeviceIdUrl).params("login", phone).params("deviceId", Navigator.getDeviceId()).execute(new LoadCallback<HttpResResponse<String>>() {
            @Override
            protected void onData(HttpResResponse<String> response, Call call, Response rawResponse) {
                LoadingDialogManager.getInstance().dismissDialog();
                // "1" is SMS login and "2" registration, both continuing through the drag bar. "0"
                // goes straight to the password screen as a LOGIN flow. Any other value shows the
                // generic data error and leaves the screen unchanged.
                switch (response.getData()) {
                    case "1":
                        loginType = "LOGIN";
                        showSeekBar();
                        break;
                    case "0":
                        showLoginButton();
                        LoginStartFragment.this.start(PasswordFragment.newInstance(new LoginTypeModel("LOGIN", phone)));
                        break;
                    case "2":
                        loginType = "REGISTER";
                        showSeekBar();
                        break;
                    default:
                        ToastHelper.showDataError();
                        break;
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    private void showLoginButton() {
        barView.setVisibility(View.GONE);
        btnGoLogin.setVisibility(View.VISIBLE);
    }

    private void showSeekBar() {
        barView.setVisibility(View.VISIBLE);
        btnGoLogin.setVisibility(View.GONE);
    }
}
