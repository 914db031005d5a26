/*
 * Runs the password step of a phone-based flow whose mode comes from a LoginTypeModel passed in
 * the arguments. The model's type is REGISTER, LOGIN or FORGETPASSWORD. It adjusts the button
 * text, the hint and the forgot-password link in initListeners, and decides what btn_go does.
 * Registration posts a JSON body with phone, password and device id. A reset posts form
 * parameters. A login is handed to OrderStatusHelper. On success, registration and reset do the
 * same things in the same order: dismiss the loading dialog, show the server's message, save the
 * returned user, post a refresh event and finish the activity. onCreate must fill loginTypeModel
 * before initListeners or onClick read it.
 */
package com.garrovia.ld.dahuangfeng.view.login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrovia.ld.dahuangfeng.R;
import com.garrovia.ld.dahuangfeng.base.baseView.BaseFragment;
import com.garrovia.ld.dahuangfeng.base.callback.LoadCallback;
import com.garrovia.ld.dahuangfeng.model.HttpResResponse;
import com.garrovia.ld.dahuangfeng.model.LoginTypeModel;
import com.garrovia.ld.dahuangfeng.model.UserModel;
import com.garrovia.ld.dahuangfeng.util.EventBusUtil;
import com.garrovia.ld.dahuangfeng.util.LoadingDialogManager;
import com.garrovia.ld.dahuangfeng.util.Navigator;
import com.garrovia.ld.dahuangfeng.util.UrlConstants;
import com.garrovia.ld.dahuangfeng.util.baseUtil.ToastHelper;
import com.garrovia.ld.dahuangfeng.util.order.OrderStatusHelper;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class PasswordFragment extends BaseFragment {

    @BindView(R.id.layout_back)
    FrameLayout layoutBack;
    @BindView(R.id.layout_finish)
    FrameLayout layoutFinish;
    @BindView(R.id.edit_passWord)
    EditText editPassWord;
    @BindView(R.id.btn_go)
    TextView btnGo;
    @BindView(R.id.tv_wangjimima)
    TextView tvWangjimima;

    /**
     * Read back from the arguments in onCreate. It stays null when the fragment was created
     * without arguments.
     */
    private LoginTypeModel loginTypeModel;

    /**
     * Puts the model into the arguments under "Model", the same key onCreate reads. LoginTypeModel
     * must therefore be Serializable.
     */
    public static PasswordFragment newInstance(LoginTypeModel loginTypeModel) {
        PasswordFragment passwordFragment = new PasswordFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("Model", loginTypeModel);
        passwordFragment.setArguments(bundle);
        return passwordFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_password;
    }

    @Override
    protected void initListeners() {
        // The forgot-password link starts hidden and only LOGIN shows it. For example, REGISTER
        // changes the button text and leaves the link hidden.
        tvWangjimima.setVisibility(View.GONE);
        switch (loginTypeModel.getType()) {
            case "REGISTER": //注册
                btnGo.setText("注册");
                break;
            case "LOGIN": //登录
                tvWangjimima.setVisibility(View.VISIBLE);
                break;
            case "FORGETPASSWORD": //忘记密码
                editPassWord.setHint("请输入新密码");
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built without newInstance. In that case it pops
        // itself and shows a data error.
        Bundle bundle = getArguments();
        if (bundle != null) {
            loginTypeModel = (LoginTypeModel) bundle.getSerializable("Model");
        } else {
            pop();
            ToastHelper.showDataError();
        }
    }

    @OnClick({R.id.layout_back, R.id.layout_finish, R.id.btn_go, R.id.tv_wangjimima})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                pop();
                break;
            case R.id.layout_finish:
                activity.finish();
                break;
            case R.id.btn_go:
                // Only an empty field is rejected. Any non-empty text, spaces included, is sent
                // unchanged.
                if (editPassWord.getText().toString().isEmpty()) {
                    ToastHelper.showToast("请输入密码");
                    return;
                }
                // This switch has no default branch, so a type other than the three listed does
                // nothing after the empty check passes.
                switch (loginTypeModel.getType()) {
                    case "REGISTER": //注册
                        register();
                        break;
                    case "LOGIN": //登录
                        // Login is not handled here. The activity, the typed password and the
                        // model's phone are passed to OrderStatusHelper.
                        OrderStatusHelper.loginByPassword(activity, editPassWord.getText().toString(), loginTypeModel.getPhone());
                        break;
                    case "FORGETPASSWORD": //忘记密码
                        resetPassword();
                        break;
                }
                break;
            case R.id.tv_wangjimima:
                // Starts verification again in FORGETPASSWORD mode for the same phone number.
                start(VerificationFragment.newInstance(new LoginTypeModel("FORGETPASSWORD", loginTypeModel.getPhone())));
                break;
        }
    }

    /**
     * 重新设置密码
     */
    private void resetPassword() {
        // The loading dialog opens before the request. Only the success callback below dismisses
        // it.
        LoadingDialogManager.getInstance().showLoading(activity);
        // Sends phone and password as form parameters under "login" and "password". Unlike
        // register, this request is not tagged.
        OkGo.post(UrlConstants.forgetPasswordUrl)
                .params("login", loginTypeModel.getPhone())
                .params("password", editPassWord.getText().toString())
                .execute(new LoadCallback<HttpResResponse<UserModel>>() {
                    @Override
                    protected void onData(HttpResResponse<UserModel> response, Call call, Response rawResponse) {
                        LoadingDialogManager.getInstance().dismissDialog();
                        ToastHelper.showToast(response.getMessage());
                        // Saves the user first and then posts the refresh event, so listeners
                        // reacting to it can see the new user before the activity finishes.
                        Navigator.saveUser(response.getData());
                        EventBusUtil.postRefreshEvent();
                        activity.finish();
                    }
                });
    }

    /**
     * 注册
     */
    private void register() {
        LoadingDialogManager.getInstance().showLoading(activity);
        // Keys match the reset request, plus the device id reported by Navigator.
        HashMap<String, String> params = new HashMap<>();
        params.put("login", loginTypeModel.getPhone());
        params.put("password", editPassWord.getText().toString());
        params.put("deviceId", Navigator.getDeviceId());
        // 参数以 JSON 请求体提交，并以当前页面作为请求标记
        OkGo.post(UrlConstants.registerUrl)
                .upJson(new Gson().toJson(params))
                .tag(this)
                .execute(new LoadCallback<HttpResResponse<UserModel>>() {
                    @Override
                    protected void onData(HttpResResponse<UserModel> response, Call call, Response rawResponse) {
                        LoadingDialogManager.getInstance().dismissDialog();
                        ToastHelper.showToast(response.getMessage());
                        // Same success sequence as resetPassword: save the user, notify listeners,
                        // then finish the activity.
                        Navigator.saveUser(response.getData());
                        EventBusUtil.postRefreshEvent();
                        activity.finish();
                    }
                });
    }
}
