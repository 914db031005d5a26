/*
 * Shows a paged list from couponsUrl, ten items per page, under a header whose tv_jifen text opens
 * couponPageUrl in a web page. Pull-to-refresh reloads only the list. Each row shows an amount, a
 * type and an expiry date.
 */
package com.garrovia.ld.dahuangfeng.view.menu.qianbao;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garrovia.ld.dahuangfeng.R;
import com.garrovia.ld.dahuangfeng.base.baseAdapter.BaseLoadAdapter;
import com.garrovia.ld.dahuangfeng.base.baseAdapter.LoadAdapterBuilder;
import com.garrovia.ld.dahuangfeng.base.baseAdapter.LoadAdapterListener;
import com.garrovia.ld.dahuangfeng.base.baseView.BaseTopBarListActivity;
import com.garrovia.ld.dahuangfeng.base.callback.ListCallback;
import com.garrovia.ld.dahuangfeng.model.HttpResResponse;
import com.garrovia.ld.dahuangfeng.model.YouHuiJuanModel;
import com.garrovia.ld.dahuangfeng.util.Navigator;
import com.garrovia.ld.dahuangfeng.util.UrlConstants;
import com.garrovia.ld.dahuangfeng.util.baseUtil.FormatUtils;
import com.lzy.okgo.OkGo;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class YouHuiJuanListActivity extends BaseTopBarListActivity {

    @BindView(R.id.rv_youhuijuan)
    RecyclerView rvYouhuijuan;
    @BindView(R.id.sw_loading)
    SwipeRefreshLayout swLoading;
    /**
     * This view lives in the header, not the content layout, so it is looked up on headerView
     * after inflation.
     */
    private TextView jifenText;
    /**
     * Assigned in initAdapter. onRefresh and the list callback both use it, so initAdapter has to
     * run before either of them.
     */
    private BaseLoadAdapter adapter;
    private View headerView;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_youhuijuan;
    }

    @Override
    protected String getTitleText() {
        return "我的优惠券";
    }

    @Override
    public void onRefresh() {
        // Only the rows are reloaded; the header stays as it is.
        adapter.reload();
    }

    @Override
    protected void initAdapter() {

        adapter = new LoadAdapterBuilder<YouHuiJuanModel>(activity, rvYouhuijuan, R.layout.rv_youhuijuan)
                .build()
                .setListener(new LoadAdapterListener<YouHuiJuanModel>() {
                    @Override
                    public void convert(BaseViewHolder helper, YouHuiJuanModel item) {
                        // The amount becomes text by concatenation with "". The expiry is in
                        // seconds and is multiplied by 1000L into milliseconds before
                        // formatDateDash.
                        helper.setText(R.id.tv_money,item.getAmount()+"")
                                .setText(R.id.tv_name,item.getType())
                                .setText(R.id.tv_youxiaoqi,"有效期至"+FormatUtils.formatDateDash(item.getExpiry()*1000L));
                    }

                    @Override
                    public void onLoadMore(int page) {
                        // Tagged with the Integer 1, the same tag that WoDeYuEActivity's list
                        // requests use.
                        OkGo.get(UrlConstants.couponsUrl)
                                .tag(1)
                                .params("page", page)
                                .params("size", 10)
                                .execute(new ListCallback<HttpResResponse<List<YouHuiJuanModel>>>(barActivity, adapter) {
                                    @Override
                                    protected void onData(HttpResResponse<List<YouHuiJuanModel>> response, Call call, Response rawResponse) {
                                        adapter.setData(response.getData());
                                        adapter.setShowEmpty(true);
                                    }
                                });
                    }
                })
                .setRefreshLayout(swLoading);

        // The header layout is inflated through the adapter and added as a list header, so it
        // scrolls with the rows. This step must follow build(), which creates the adapter.
        headerView = adapter.inflateEmptyView(R.layout.herder_youhuijuan);
        adapter.addHeaderView(headerView);

        jifenText = headerView.findViewById(R.id.tv_jifen);
        jifenText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openWebPage(activity,UrlConstants.couponPageUrl,"使用规则");
            }
        });
    }
}
