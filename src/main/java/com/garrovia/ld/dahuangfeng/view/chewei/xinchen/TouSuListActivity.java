/*
 * Shows the user's complaint history as a pull-to-refresh list. initAdapter builds the adapter
 * that turns each TouSuMoldel into one row. onRefresh fetches the list from the complaints
 * endpoint and replaces the adapter's data with it. onRefresh reads adapter.getData(), so
 * initAdapter must run first. Tapping a row opens the detail screen for the model at that
 * position.
 */
package com.garrovia.ld.dahuangfeng.view.chewei.xinchen;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrovia.ld.dahuangfeng.R;
import com.garrovia.ld.dahuangfeng.base.baseAdapter.BaseAdapter;
import com.garrovia.ld.dahuangfeng.base.baseAdapter.ItemBinder;
import com.garrovia.ld.dahuangfeng.base.baseAdapter.SimpleAdapterBuilder;
import com.garrovia.ld.dahuangfeng.base.baseView.BaseTopBarListActivity;
import com.garrovia.ld.dahuangfeng.base.callback.ListCallback;
import com.garrovia.ld.dahuangfeng.model.HttpResResponse;
import com.garrovia.ld.dahuangfeng.model.TouSuMoldel;
import com.garrovia.ld.dahuangfeng.util.Navigator;
import com.garrovia.ld.dahuangfeng.util.UrlConstants;
import com.garrovia.ld.dahuangfeng.util.baseUtil.FormatUtils;
import com.garrovia.ld.dahuangfeng.util.baseUtil.ImageLoader;
import com.garrovia.ld.dahuangfeng.util.order.OrderStatusHelper;
import com.lzy.okgo.OkGo;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 历史投诉
 */

public class TouSuListActivity extends BaseTopBarListActivity {
    /**
     * Created in initAdapter and read by onRefresh and the row click listener, so it must be set
     * before either runs.
     */
    private BaseAdapter adapter;
    @BindView(R.id.rv_shangping)
    RecyclerView rvShangping;

    @Override
    protected String getTitleText() {
        return "投诉历史";
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_tousulist;
    }

    @Override
    protected void initAdapter() {
        // Each row shows the masked phone, plate, formatted time, address, fee with a 元 suffix,
        // status and image. The address is poi, a space, then gpsaddress and detailedaddress with
        // no separator: poi "A", gps "B" and detail "C" give "A BC".
        adapter = new SimpleAdapterBuilder<>(activity, rvShangping, R.layout.rv_tousu)
                .build()
                .setItemBinder(new ItemBinder<TouSuMoldel>() {
                    @Override
                    public void convert(BaseViewHolder holder, TouSuMoldel touSuMoldel) {
                        holder.setText(R.id.tv_dianhua, FormatUtils.maskPhone(touSuMoldel.getPhone()))
                                .setText(R.id.tv_chepai, touSuMoldel.getCarno())
                                .setText(R.id.tv_shijian, Navigator.formatTimestamp(touSuMoldel.getTime()))
                                .setText(R.id.tv_dizhi, touSuMoldel.getPoi() + " " + touSuMoldel.getGpsaddress() + touSuMoldel.getDetailedaddress())
                                .setText(R.id.tv_jiage, touSuMoldel.getTotalfee() + "元");
                        // The detail screen makes the same status call, so a row and its detail
                        // render the status the same way.
                        OrderStatusHelper.bindComplaintStatus(touSuMoldel.getStatus(), holder.getView(R.id.tv_zhuangtai));
                        ImageLoader.loadImageWithPlaceholder(touSuMoldel.getImageUrl(), holder.getView(R.id.img_touxiang));
                    }
                });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Position i indexes the adapter's current data list, so the model passed on is
                // the one in the tapped row.
                Navigator.openComplaintDetail(activity, (TouSuMoldel) adapter.getData().get(i));
            }
        });
    }

    @Override
    public void onRefresh() {
        // Cancelling everything tagged with this activity drops an unfinished earlier request, so
        // two replies can't overwrite the list in turn. tag(this) below puts the new request under
        // the same cancellation.
        OkGo.getInstance().cancelTag(this);
        OkGo.get(UrlConstants.complaintsListUrl).tag(this)

                .execute(new ListCallback<HttpResResponse<List<TouSuMoldel>>>(swipeRefreshLayout, this, adapter.getData()) {
                    @Override
                    protected void onData(HttpResResponse<List<TouSuMoldel>> response, Call call, Response rawResponse) {
                        adapter.setData(response.getData());
                    }
                });

    }
}
