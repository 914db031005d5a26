/*
 * Runs the phone-entry step of the flow. The field is prefilled from the passed LoginTypeModel.
 * Dragging the seek bar to its end shows a loading dialog that cannot be cancelled and requests an
 * SMS code for the phone currently in the field. When the superclass reports the code as sent,
 * onSmsCodeSent opens MessageFragment with the countdown seconds. onCreate must read the model
 * before initListeners uses it.
 */
package com.garrovia.ld.dahuangfeng.view.login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrovia.ld.dahuangfeng.R;
import com.garrovia.ld.dahuangfeng.base.baseView.BaseFragment;
import com.garrovia.ld.dahuangfeng.model.LoginTypeModel;
import com.garrovia.ld.dahuangfeng.util.LoadingDialogManager;
import com.garrovia.ld.dahuangfeng.util.baseUtil.ToastHelper;
import com.garrovia.ld.dahuangfeng.widget.DragSeekBarView;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;

public class VerificationFragment extends BaseFragment {

    @BindView(R.id.layout_back)
    FrameLayout layoutBack;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.bar_view)
    DragSeekBarView barView;
    @BindView(R.id.layout_finish)
    FrameLayout layoutFinish;

    /**
     * Set from the "Model" argument in onCreate. It stays null if the fragment was created without
     * arguments.
     */
    private LoginTypeModel loginTypeModel;

    public static VerificationFragment newInstance(LoginTypeModel loginTypeModel) {
        VerificationFragment verificationFragment = new VerificationFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("Model", loginTypeModel);
        verificationFragment.setArguments(bundle);
        return verificationFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Uses the same key that newInstance writes the model under.
            loginTypeModel = (LoginTypeModel) bundle.getSerializable("Model");
        } else {
            pop();
            ToastHelper.showDataError();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_verification;
    }

    @Override
    protected void initListeners() {
        // Switches the host activity to horizontal fragment transitions before the next fragment
        // is started.
        activity.setFragmentAnimator(new DefaultHorizontalAnimator());
        barView.setOnMaxProgress(new DragSeekBarView.OnMaxProgressListener() {
            @Override
            public void onMaxProgress() {
                // 滑块拖到尽头后发送验证码短信
                LoadingDialogManager.getInstance().showNonCancelableLoading(activity, "短信发送中..");
                // The phone is read from the field at drag time, so a number the user edited is
                // used instead of the model's phone. The type is still taken from the model.
                sendSmsCode(editPhone.getText().toString(), loginTypeModel.getType());
            }
        });
        // Prefills the field with the model's phone. The user may change it before dragging.
        editPhone.setText(loginTypeModel.getPhone());
    }

    @OnClick({R.id.layout_back, R.id.layout_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                pop();
                break;
            case R.id.layout_finish:
                activity.finish();
                break;
        }
    }

    /**
     * 进入下一阶段
     */
    @Override
    protected void onSmsCodeSent(String seconds) {
        // Builds a fresh model with the type and the phone the code was sent to, and hands the countdown seconds on as given.
        start(MessageFragment.newInstance(new LoginTypeModel(loginTypeModel.getType(), editPhone.getText().toString()), seconds));
    }
}
