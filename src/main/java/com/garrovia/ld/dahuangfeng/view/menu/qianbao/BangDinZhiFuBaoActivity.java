/*
 * Collects an account entered twice plus a real name, checks them locally, and posts them to the
 * withdrawals-accounts endpoint. The two overrides give the base class its layout id and title,
 * and the views used by onClick are assigned by the matching _ViewBinding class. When the request
 * succeeds, the loading dialog closes, the server message is shown, an EventModel with code 8 is
 * posted through EventBusUtil, and the screen finishes.
 */
package com.garrovia.ld.dahuangfeng.view.menu.qianbao;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrovia.ld.dahuangfeng.R;
import com.garrovia.ld.dahuangfeng.base.baseView.BaseTopBarActivity;
import com.garrovia.ld.dahuangfeng.base.callback.LoadCallback;
import com.garrovia.ld.dahuangfeng.model.EventModel;
import com.garrovia.ld.dahuangfeng.model.HttpResResponse;
import com.garrovia.ld.dahuangfeng.util.EventBusUtil;
import com.garrovia.ld.dahuangfeng.util.LoadingDialogManager;
import com.garrovia.ld.dahuangfeng.util.UrlConstants;
import com.garrovia.ld.dahuangfeng.util.baseUtil.ToastHelper;
import com.lzy.okgo.OkGo;

import okhttp3.Call;
import okhttp3.Response;

public class BangDinZhiFuBaoActivity extends BaseTopBarActivity {
    @BindView(R.id.edit_zhanghao)
    EditText editZhanghao;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.edit_zhanghao2)
    EditText editZhanghao2;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_bangdinzhifubao;
    }

    @Override
    protected String getTitleText() {
        return "支付宝";
    }


    @OnClick(R.id.tv_ok)
    public void onClick() {
        // Both account fields must be non-empty before they are compared. Text is not trimmed, so
        // input made only of spaces counts as filled.
        if (editZhanghao.getText().toString().isEmpty() || editZhanghao2.getText().toString().isEmpty()) {
            ToastHelper.showToast("请输入支付宝账号!");
            return;
        }
        // The match is exact and case-sensitive, so "a@b" against "A@b" is rejected as a mismatch.
        if (!editZhanghao.getText().toString().equals(editZhanghao2.getText().toString())) {
            ToastHelper.showToast("两次输入的支付宝账号不一致!");
            return;
        }
        if (editName.getText().toString().isEmpty()) {
            ToastHelper.showToast("请输入真实姓名");
            return;
        }
        LoadingDialogManager.getInstance().showLoading(activity);
        // Cancelling requests tagged with this activity before the new post is tagged drops any
        // earlier submission still in flight, so only the latest one can reach onData.
        OkGo.getInstance().cancelTag(this);
        // Only the first account field is sent; the second one serves only the match check above.
        OkGo.post(UrlConstants.withdrawalsAccountsUrl)
                .tag(this)
                .params("aliaccount", editZhanghao.getText().toString())
                .params("realname", editName.getText().toString())
                .execute(new LoadCallback<HttpResResponse<String>>() {

                    @Override
                    protected void onData(HttpResResponse<String> response, Call call, Response rawResponse) {
                        // The event is posted before finish(), so subscribers receive it while
                        // this screen is still open.
                        LoadingDialogManager.getInstance().dismissDialog();
                        ToastHelper.showToast(response.getMessage());
                        EventBusUtil.postEvent(new EventModel(8));
                        finish();
                    }
                });
    }
}
