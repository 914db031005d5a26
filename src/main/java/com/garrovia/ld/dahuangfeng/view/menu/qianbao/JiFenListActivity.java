/*
 * Shows the user's integral total in tv_jifen above a paged list of integral records in rv_jifen,
 * with pull-to-refresh through sw_loading. initAdapter builds a BaseLoadAdapter whose convert
 * fills each row and whose onLoadMore fetches one page through ListCallback. onRefresh restarts
 * the list through adapter.reload and separately refetches the total, so the two requests run
 * independently and either may finish first. Tapping the explanation text opens a web page.
 */
package com.garrovia.ld.dahuangfeng.view.menu.qianbao;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garrovia.ld.dahuangfeng.R;
import com.garrovia.ld.dahuangfeng.base.baseAdapter.BaseLoadAdapter;
import com.garrovia.ld.dahuangfeng.base.baseAdapter.LoadAdapterBuilder;
import com.garrovia.ld.dahuangfeng.base.baseAdapter.LoadAdapterListener;
import com.garrovia.ld.dahuangfeng.base.baseView.BaseTopBarListActivity;
import com.garrovia.ld.dahuangfeng.base.callback.ListCallback;
import com.garrovia.ld.dahuangfeng.base.callback.LoadCallback;
import com.garrovia.ld.dahuangfeng.model.HttpResResponse;
import com.garrovia.ld.dahuangfeng.model.JiFenListModel;
import com.garrovia.ld.dahuangfeng.util.Navigator;
import com.garrovia.ld.dahuangfeng.util.UrlConstants;
import com.garrovia.ld.dahuangfeng.util.baseUtil.FormatUtils;
import com.lzy.okgo.OkGo;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class JiFenListActivity extends BaseTopBarListActivity {
    @BindView(R.id.tv_jifen_shuoming)
    TextView tvJifenShuoming;
    @BindView(R.id.tv_jifen)
    TextView tvJifen;
    @BindView(R.id.rv_jifen)
    RecyclerView rvJifen;
    @BindView(R.id.sw_loading)
    SwipeRefreshLayout swLoading;

    /**
     * Assigned in initAdapter and dereferenced in onRefresh and in the page callback, so
     * initAdapter must run before any refresh.
     */
    private BaseLoadAdapter<JiFenListModel> adapter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_jifen;
    }

    @Override
    protected String getTitleText() {
        return "碳积分";
    }

    private void loadTotalIntegral() {
        // The placeholder is replaced only in onData below.
        tvJifen.setText("加载中...");
        // This request has no tag and nothing cancels it, so overlapping refreshes can each set
        // the text, and the last response to arrive wins.
        OkGo.get(UrlConstants.getIntegralCountUrl)
                .execute(new LoadCallback<HttpResResponse<String>>() {
                    @Override
                    protected void onData(HttpResResponse<String> response, Call call, Response rawResponse) {
                        String data = response.getData();
                        // A null or empty value is shown as 0. Any other string is shown exactly
                        // as sent, with the suffix appended; for example, "25" gets the suffix
                        // directly after 25.
                        if (data == null || data.isEmpty()) {
                            data = "0";
                        }
                        tvJifen.setText(data + "碳币");
                    }
                });
    }

    /**
     * Rows use rv_jifen. Load-more requests pages of 10, using the page number the adapter
     * passes in.
     */
    @Override
    protected void initAdapter() {
        adapter = new LoadAdapterBuilder<JiFenListModel>(activity, rvJifen, R.layout.rv_jifen).build().
                setListener(new LoadAdapterListener<JiFenListModel>() {
                    @Override
                    public void convert(BaseViewHolder helper, JiFenListModel item) {
                        // Multiplying by the long literal 1000L turns the seconds value into
                        // milliseconds in long arithmetic, so 1500000000 becomes 1500000000000
                        // without int overflow. The integral gets a leading plus, so 5 shows as
                        // "+5".
                        helper.setText(R.id.tv_time, FormatUtils.formatDateDash(item.getTime() * 1000L))
                                .setText(R.id.tv_money, "+" + item.getIntegral())
                                .setText(R.id.tv_name, item.getRemark());
                    }

                    @Override
                    public void onLoadMore(final int page) {
                        OkGo.get(UrlConstants.getIntegralsUrl)
                                .tag(1)
                                .params("page", page)
                                .params("size", 10)
                                .execute(new ListCallback<HttpResResponse<List<JiFenListModel>>>(barActivity, adapter) {
                                    @Override
                                    protected void onData(HttpResResponse<List<JiFenListModel>> response, Call call, Response rawResponse) {
                                        // setData receives each page's list, and the adapter
                                        // decides how pages combine. setShowEmpty(true) runs only
                                        // after a response arrives, so the empty state is not
                                        // enabled while the first load is still pending.
                                        adapter.setData(response.getData());
                                        adapter.setShowEmpty(true);
                                    }
                                });
                    }
                }).setRefreshLayout(swLoading);
    }

    @Override
    public void onRefresh() {
        // Both calls start asynchronous work, so their order here does not decide which result
        // appears first.
        adapter.reload();
        loadTotalIntegral();
    }

    @OnClick(R.id.tv_jifen_shuoming)
    public void onClick() {
        Navigator.openWebPage(activity, UrlConstants.integralPageUrl, "积分说明");
    }

}
