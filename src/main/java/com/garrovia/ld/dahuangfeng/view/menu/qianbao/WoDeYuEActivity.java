/*
 * Shows the user's balance and a paged list of balance records, and starts the withdrawal flow. A
 * refresh reloads the list from balanceDetailsUrl and the balance figure from getMyAmountUrl. The
 * withdrawal flow starts from the tv_tixian button or from event code 8. It first fetches the
 * withdrawal account and then opens either BangDinZhiFuBaoActivity or TiXianActivity. Rows whose
 * type is "提现" show an arrow and open TiXianXiangQingActivity when tapped.
 */
package com.garrovia.ld.dahuangfeng.view.menu.qianbao;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrovia.ld.dahuangfeng.R;
import com.garrovia.ld.dahuangfeng.base.baseAdapter.BaseLoadAdapter;
import com.garrovia.ld.dahuangfeng.base.baseAdapter.LoadAdapterBuilder;
import com.garrovia.ld.dahuangfeng.base.baseAdapter.LoadAdapterListener;
import com.garrovia.ld.dahuangfeng.base.baseView.BaseTopBarListActivity;
import com.garrovia.ld.dahuangfeng.base.callback.ListCallback;
import com.garrovia.ld.dahuangfeng.base.callback.LoadCallback;
import com.garrovia.ld.dahuangfeng.model.EventModel;
import com.garrovia.ld.dahuangfeng.model.HttpResResponse;
import com.garrovia.ld.dahuangfeng.model.TiXianModel;
import com.garrovia.ld.dahuangfeng.model.YuEModel;
import com.garrovia.ld.dahuangfeng.util.LoadingDialogManager;
import com.garrovia.ld.dahuangfeng.util.UrlConstants;
import com.garrovia.ld.dahuangfeng.util.baseUtil.FormatUtils;
import com.lzy.okgo.OkGo;

import java.math.BigDecimal;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class WoDeYuEActivity extends BaseTopBarListActivity {

    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.rv_yue)
    RecyclerView rvYue;
    @BindView(R.id.tv_tixian)
    TextView tvTixian;
    @BindView(R.id.sw_loading)
    SwipeRefreshLayout swLoading;
    private BaseLoadAdapter adapter;

    @Override
    protected void initAdapter() {
        // Rows come from onLoadMore at ten per page, and swLoading is handed to the adapter for
        // pull-to-refresh.
        adapter = new LoadAdapterBuilder<YuEModel>(activity, rvYue,  R.layout.rv_yue)
                .build()
                .setListener(new LoadAdapterListener<YuEModel>() {
                    @Override
                    public void convert(BaseViewHolder helper, YuEModel item) {
                        helper.setText(R.id.tv_name, item.getDescription())
                                .setText(R.id.tv_time, FormatUtils.formatDateTime(item.getTime()*1000L));

                        TextView textView = helper.getView(R.id.tv_money);
                        double money = item.getAmount();

                        // Negative amounts already carry their minus sign, so -12.5 shows as
                        // "-12.5元". Zero and above get an explicit plus, so 0 shows as "+0.0元".
                        if (money<0) {
                            textView.setTextColor(FormatUtils.getColor(R.color.hei1));
                            textView.setText(money+ "元");
                        }else {
                            textView.setTextColor(FormatUtils.getColor(R.color.primary));
                            textView.setText("+"+ money+ "元");
                        }

                        ImageView imageView = helper.getView(R.id.img_jiantou);

                        if (item.getType().equals("提现")) {
                            imageView.setVisibility(View.VISIBLE);
                        }else {
                            // INVISIBLE rather than GONE keeps the arrow's space, so rows with and
                            // without the arrow line up.
                            imageView.setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    public void onLoadMore(int page) {
                        // These list requests are tagged with the Integer 1, not with the
                        // activity, so cancelTag(this) in goToWithdraw leaves them running.
                        OkGo.get(UrlConstants.balanceDetailsUrl)
                                .tag(1)
                                .params("page", page)
                                .params("size", 10)
                                .execute(new ListCallback<HttpResResponse<List<YuEModel>>>(barActivity, adapter) {
                                    @Override
                                    protected void onData(HttpResResponse<List<YuEModel>> response, Call call, Response rawResponse) {
                                        adapter.setData(response.getData());
                                        adapter.setShowEmpty(true);
                                    }
                                });
                    }
                }).setRefreshLayout(swLoading);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The parameter named adapter shadows the field, so the list is read through
                // WoDeYuEActivity.this.adapter. Only "提现" rows react. The order id travels as a
                // String extra "id", so 42 becomes "42".
                List<YuEModel> list = WoDeYuEActivity.this.adapter.getData();
                if (list.get(position).getType().equals("提现")) {
                    Intent intent = new Intent(activity, TiXianXiangQingActivity.class);
                    intent.putExtra("id", ""+list.get(position).getOrderid());
                    startActivity(intent);
                }
            }
        });


    }

    @Override
    protected void handleEvent(EventModel event) {
        // Code 8 runs the same withdrawal flow as the button, code 9 reloads like a
        // pull-to-refresh, and any other code is ignored.
        switch (event.getCode()) {
            case 8:
                goToWithdraw();
                break;
            case 9:
                onRefresh();
                break;
        }
    }

    private void loadBalance() {
        // The "..." placeholder stays visible until the response arrives.
        tvYue.setText("...");
        OkGo.get(UrlConstants.getMyAmountUrl)
                .execute(new LoadCallback<HttpResResponse<String>>() {

                    @Override
                    protected void onData(HttpResResponse<String> response, Call call, Response rawResponse) {
                        String balance = response.getData();
                        String newBalance = "0";
                        // Null or empty data shows "0". Otherwise BigDecimal rewrites the figure
                        // in plain notation, so "1E+3" becomes "1000". A non-numeric string makes
                        // the constructor throw NumberFormatException.
                        if (balance != null && !balance.isEmpty()) {
                            newBalance = new BigDecimal(balance).toPlainString();
                        }
                        tvYue.setText(newBalance);

                    }


                });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_wodeyue;
    }

    @Override
    protected String getTitleText() {
        return "我的余额";
    }



    @OnClick(R.id.tv_tixian)
    public void onClick() {
        goToWithdraw();
    }

    private void goToWithdraw() {

        // The dialog is dismissed at the start of onData, before the response is read.
        LoadingDialogManager.getInstance().showLoading(this.activity);
        // Cancels any account request still pending from an earlier tap or event, so only the
        // latest response can open a screen. The new request is tagged with this for the same
        // reason.
        OkGo.getInstance().cancelTag(this);
        OkGo.get(UrlConstants.getMyWithdrawalsAccountUrl)
                .tag(this)
                .execute(new LoadCallback<HttpResResponse<TiXianModel>>() {

                    @Override
                    protected void onData(HttpResResponse<TiXianModel> response, Call call, Response rawResponse) {
                        LoadingDialogManager.getInstance().dismissDialog();

                        // A null or empty account sends the user to BangDinZhiFuBaoActivity.
                        // Otherwise the whole TiXianModel is passed to TiXianActivity under the
                        // key "Model".
                        if (response.getData().getAliaccount() == null || response.getData().getAliaccount().isEmpty()) {
                            startActivity(new Intent(WoDeYuEActivity.this.activity, BangDinZhiFuBaoActivity.class));
                        } else {
                            Intent intent = new Intent(WoDeYuEActivity.this.activity, TiXianActivity.class);
                            intent.putExtra("Model", response.getData());
                            startActivity(intent);
                        }
                    }
                });
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    public void onRefresh() {
        // loadBalance is called only from here, so the balance figure is fetched again with every
        // list reload.
        adapter.reload();
        loadBalance();
    }
}
