/*
 * Lets the user withdraw an amount between a minimum and a maximum carried by a TiXianModel that
 * arrives in the launching intent under "Model". loadData reads the model and shows the account,
 * the minimum note and the maximum. The fill-all view copies the maximum into the amount field,
 * and the submit view validates the entered amount before posting it. A successful post opens
 * TiXianSuccessActivity with the same amount text, and this screen is not finished here.
 */
package com.garrovia.ld.dahuangfeng.view.menu.qianbao;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrovia.ld.dahuangfeng.R;
import com.garrovia.ld.dahuangfeng.base.baseView.BaseTopBarActivity;
import com.garrovia.ld.dahuangfeng.base.callback.LoadCallback;
import com.garrovia.ld.dahuangfeng.model.HttpResResponse;
import com.garrovia.ld.dahuangfeng.model.TiXianModel;
import com.garrovia.ld.dahuangfeng.util.LoadingDialogManager;
import com.garrovia.ld.dahuangfeng.util.UrlConstants;
import com.garrovia.ld.dahuangfeng.util.baseUtil.ToastHelper;
import com.lzy.okgo.OkGo;

import okhttp3.Call;
import okhttp3.Response;

public class TiXianActivity extends BaseTopBarActivity {
    @BindView(R.id.tv_yaoxiang)
    TextView tvYaoxiang;
    @BindView(R.id.tv_zongNum)
    TextView tvZongNum;
    @BindView(R.id.tv_quanBuTixian)
    TextView tvQuanBuTixian;
    @BindView(R.id.edit_num)
    EditText editNum;
    @BindView(R.id.tv_tixian)
    TextView tvTixian;
    @BindView(R.id.tv_minNum)
    TextView tvMinNum;

    /**
     * The launching intent must carry a TiXianModel under "Model"; both click branches read it, so
     * they depend on loadData having stored it.
     */
    private TiXianModel model;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_tixian;
    }

    @Override
    protected String getTitleText() {
        return "提现";
    }

    @Override
    protected void loadData() {
        model = (TiXianModel) getIntent().getSerializableExtra("Model");
        tvYaoxiang.setText(model.getAliaccount());
        tvMinNum.setText("注:提现金额需大于" + model.getMinMoney() + "元");
        // Concatenating with "" turns the numeric maximum into its Java string form.
        tvZongNum.setText(model.getMaxMoney() + "");
    }

    @OnClick({R.id.tv_quanBuTixian, R.id.tv_tixian})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_quanBuTixian:
                // Fills the field with the maximum in the same string form that tvZongNum shows.
                editNum.setText(model.getMaxMoney() + "");
                break;
            case R.id.tv_tixian:
                // Checks run in order: empty or not a number, below minimum, above maximum. The
                // comparisons are strict, so amounts equal to either bound pass. With a minimum of
                // 10, "10" passes and "9.99" is rejected.
                double amount;
                try {
                    // Empty or non-numeric text throws NumberFormatException and shows the same
                    // enter-amount toast. parseDouble ignores surrounding whitespace, so " 12 "
                    // parses as 12.
                    amount = Double.parseDouble(editNum.getText().toString());
                } catch (NumberFormatException e) {
                    ToastHelper.showToast("请输入要提现的金额!");
                    return;
                }
                if (amount < model.getMinMoney()) {
                    ToastHelper.showToast("提现金额需大于" + model.getMinMoney() + "元");
                    return;
                }
                if (amount > model.getMaxMoney()) {
                    ToastHelper.showToast("可提现余额不足!");
                    return;
                }
                // Validation uses the parsed value, but submitWithdraw re-reads the raw text, so
                // "12.50" is sent as typed rather than as 12.5.
                submitWithdraw();
                break;
        }
    }

    private void submitWithdraw() {
        LoadingDialogManager.getInstance().showDefaultLoading(activity);
        // This post has no tag and nothing cancels earlier posts, so each validated tap sends its
        // own request.
        OkGo.post(UrlConstants.withdrawalsRecordsUrl)
                .params("amount", editNum.getText().toString())
                .execute(new LoadCallback<HttpResResponse<String>>() {

                    @Override
                    protected void onData(HttpResResponse<String> response, Call call, Response rawResponse) {
                        LoadingDialogManager.getInstance().dismissDialog();
                        ToastHelper.showToast(response.getMessage());
                        Intent intent = new Intent(activity, TiXianSuccessActivity.class);
                        // The amount is read from the field again when the response arrives, so
                        // the success screen shows whatever the field holds at that moment.
                        intent.putExtra("money", editNum.getText().toString());
                        startActivity(intent);
                    }
                });
    }
}
