/*
 * Shows one withdrawal record fetched by the "id" string extra: its amount, its account and two
 * status labels. loadData stores the id and delegates to onRetry, which shows the loading state
 * and sends the request, so a retry repeats the same fetch with the stored id. The response fills
 * four text views, and the single status value goes to two OrderStatusHelper methods, one for each
 * label.
 */
package com.garrovia.ld.dahuangfeng.view.menu.qianbao;

import android.widget.TextView;

import butterknife.BindView;

import com.garrovia.ld.dahuangfeng.R;
import com.garrovia.ld.dahuangfeng.base.baseView.BaseTopBarActivity;
import com.garrovia.ld.dahuangfeng.base.callback.LoadCallback;
import com.garrovia.ld.dahuangfeng.model.HttpResResponse;
import com.garrovia.ld.dahuangfeng.model.TiXianXiangQinModel;
import com.garrovia.ld.dahuangfeng.util.UrlConstants;
import com.garrovia.ld.dahuangfeng.util.order.OrderStatusHelper;
import com.lzy.okgo.OkGo;

import okhttp3.Call;
import okhttp3.Response;

public class TiXianXiangQingActivity extends BaseTopBarActivity {
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_zhanghao)
    TextView tvZhanghao;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;

    /**
     * Set once in loadData and reused by every onRetry call.
     */
    private String id;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_tixianxiangqing;
    }

    @Override
    protected String getTitleText() {
        return "提现进度";
    }

    @Override
    protected void loadData() {
        id = getIntent().getStringExtra("id");
        onRetry();
    }

    @Override
    protected void onRetry() {
        showLoading();
        OkGo.get(UrlConstants.getWithdrawalsRecordUrl)
                .tag(this).params("id", id)
                .execute(new LoadCallback<HttpResResponse<TiXianXiangQinModel>>(null, this) {
                    @Override
                    protected void onData(HttpResResponse<TiXianXiangQinModel> response, Call call, Response rawResponse) {
                        // data is used without a null check, so the response must carry a record
                        // body.
                        TiXianXiangQinModel data = response.getData();
                        // Concatenating with "" gives the numeric amount's string form.
                        tvMoney.setText(data.getAmount() + "");
                        tvZhanghao.setText(data.getAliaccount());
                        // The same status value drives both labels: bindRefundStatus sets tvType
                        // and bindWithdrawStatus sets tvTypeName.
                        OrderStatusHelper.bindRefundStatus(data.getStatus(), tvType);
                        OrderStatusHelper.bindWithdrawStatus(data.getStatus(), tvTypeName);
                    }
                });
    }
}
