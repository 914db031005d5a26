/*
 * Change-password screen. Tapping confirm checks that both password fields are filled and equal.
 * It then posts the new password with the current user's login, shows the server's message and
 * opens the personal center.
 */
package com.garrovia.ld.dahuangfeng.view.menu.user;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrovia.ld.dahuangfeng.R;
import com.garrovia.ld.dahuangfeng.base.baseView.BaseTopBarActivity;
import com.garrovia.ld.dahuangfeng.base.callback.LoadCallback;
import com.garrovia.ld.dahuangfeng.model.HttpResResponse;
import com.garrovia.ld.dahuangfeng.model.UserModel;
import com.garrovia.ld.dahuangfeng.util.LoadingDialogManager;
import com.garrovia.ld.dahuangfeng.util.Navigator;
import com.garrovia.ld.dahuangfeng.util.UrlConstants;
import com.garrovia.ld.dahuangfeng.util.baseUtil.ToastHelper;
import com.lzy.okgo.OkGo;

import okhttp3.Call;
import okhttp3.Response;

public class GaiMiMaActivity extends BaseTopBarActivity {
    @BindView(R.id.edit_mima1)
    EditText editMima1;
    @BindView(R.id.edit_mima2)
    EditText editMima2;
    @BindView(R.id.tv_queding)
    TextView tvQueding;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_gaimima;
    }

    @Override
    protected String getTitleText() {
        return "修改密码";
    }


    @OnClick(R.id.tv_queding)
    public void onClick() {
        // Both fields must be non-empty; whitespace-only input still passes this check.
        if (editMima1.getText().toString().isEmpty() ||
                editMima2.getText().toString().isEmpty()) {
            ToastHelper.showToast("请输入密码!");
            return;
        }
        // This is an exact string match, so "abc" against "abc " counts as different.
        if (!editMima1.getText().toString().equals(editMima2.getText().toString())) {
            ToastHelper.showToast("两次输入密码不相同!");
            return;
        }
        submitPasswordChange();
    }

    private void submitPasswordChange() {
        LoadingDialogManager.getInstance().showLoading(activity);
        // Sends the login from Navigator.getUser() and the first field's text as the password; the
        // second field serves only the match check above.
        OkGo.post(UrlConstants.changePasswordUrl)
                .params("login", Navigator.getUser().getLogin())
                .params("password", editMima1.getText().toString())
                .execute(new LoadCallback<HttpResResponse<UserModel>>() {
                    @Override
                    protected void onData(HttpResResponse<UserModel> response, Call call, Response rawResponse) {
                           // Dismisses the loading dialog shown before the post, then shows the
                           // response message.
                           LoadingDialogManager.getInstance().dismissDialog();
                           ToastHelper.showToast(response.getMessage());
                        Navigator.openPersonalCenter(activity);
                    }
                });
    }
}
