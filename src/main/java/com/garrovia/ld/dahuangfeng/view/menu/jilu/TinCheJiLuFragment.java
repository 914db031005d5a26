/*
 * Shows the user's parking orders as a paged list and opens the matching detail screen for a
 * tapped row. initAdapter builds the adapter, binds each row and requests pages of 10. It also
 * installs a click listener that branches on order status. Statuses 500 and 700 fetch the order's
 * complaint and open the complaint screen. Every other status passes the order to
 * TinCheXiangQinActivity. onRefresh only reloads the list.
 */
package com.garrovia.ld.dahuangfeng.view.menu.jilu;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrovia.ld.dahuangfeng.R;
import com.garrovia.ld.dahuangfeng.base.baseAdapter.BaseLoadAdapter;
import com.garrovia.ld.dahuangfeng.base.baseAdapter.LoadAdapterBuilder;
import com.garrovia.ld.dahuangfeng.base.baseAdapter.LoadAdapterListener;
import com.garrovia.ld.dahuangfeng.base.baseView.BaseListFragment;
import com.garrovia.ld.dahuangfeng.base.callback.ListCallback;
import com.garrovia.ld.dahuangfeng.base.callback.LoadCallback;
import com.garrovia.ld.dahuangfeng.model.DrivingOrderVMModel;
import com.garrovia.ld.dahuangfeng.model.HttpResResponse;
import com.garrovia.ld.dahuangfeng.model.TouSuMoldel;
import com.garrovia.ld.dahuangfeng.util.LoadingDialogManager;
import com.garrovia.ld.dahuangfeng.util.Navigator;
import com.garrovia.ld.dahuangfeng.util.UrlConstants;
import com.garrovia.ld.dahuangfeng.util.baseUtil.FormatUtils;
import com.garrovia.ld.dahuangfeng.util.baseUtil.ImageLoader;
import com.garrovia.ld.dahuangfeng.util.order.OrderStatusHelper;
import com.lzy.okgo.OkGo;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class TinCheJiLuFragment extends BaseListFragment {


    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.sw_loading)
    SwipeRefreshLayout swLoading;


    private BaseLoadAdapter adapter;
    /**
     * Holds the adapter's data as of the last row click. It is refreshed on each click, not when
     * pages load.
     */
    private List<DrivingOrderVMModel> orders;


    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_cheweiliju;
    }


    @Override
    protected void initAdapter() {
        adapter = new LoadAdapterBuilder<DrivingOrderVMModel>(activity, rvList, R.layout.rv_cheweijilu).build()
                .setListener(new LoadAdapterListener<DrivingOrderVMModel>() {
                    @Override
                    public void convert(BaseViewHolder helper, DrivingOrderVMModel item) {
                        // The order time is multiplied by 1000L so the product is computed as a
                        // long. For example, 2,500,000 × 1000 gives 2,500,000,000, which is above
                        // the int limit of 2,147,483,647.
                        helper.setText(R.id.tv_dizhi, item.getGpsaddress() + item.getDetailedaddress() + item.getRemark())
                                .setText(R.id.tv_shijian, FormatUtils.formatDateTime(item.getOrdertime() * 1000L))
                                .setText(R.id.tv_jiage, item.getTotalfee() + "元")
                                .setText(R.id.tv_chepai, item.getCarno());
                        TextView textView = helper.getView(R.id.tv_dianhua);
                        textView.setText(FormatUtils.maskPhone(item.getPhone()));
                        ImageLoader.loadImageWithPlaceholder(item.getImageUrl(), helper.getView(R.id.img_touxiang));
                        OrderStatusHelper.bindTripStatus(item.getStatus(), helper.getView(R.id.tv_zhuangtai));
                    }

                    @Override
                    public void onLoadMore(int page) {
                        // Same page request shape as the published list: a page number from the
                        // adapter, a page size of 10, and tag 1. onData hands the list to setData
                        // and enables the empty view.
                        OkGo.get(UrlConstants.getMyOrdersUrl)
                                .tag(1)
                                .params("page", page)
                                .params("size", 10)
                                .execute(new ListCallback<HttpResResponse<List<DrivingOrderVMModel>>>(TinCheJiLuFragment.this, adapter) {
                                    @Override
                                    protected void onData(HttpResResponse<List<DrivingOrderVMModel>> response, Call call, Response rawResponse) {
                                        TinCheJiLuFragment.this.adapter.setData(response.getData());
                                        TinCheJiLuFragment.this.adapter.setShowEmpty(true);
                                    }
                                });
                    }
                })
                .setRefreshLayout(swLoading);
        // No header view is added to this adapter, so the position indexes getData() directly.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Reading the data again on each click keeps the position aligned with rows loaded
                // by later pages or refreshes.
                orders = adapter.getData();
                // The switch is on the raw status code. Only 500 and 700 take the complaint path,
                // and every other value falls to the detail screen.
                switch (orders.get(position).getStatus()) {
                    case 500:
                    case 700:
                        // Dismissed in onData before the complaint screen opens.
                        LoadingDialogManager.getInstance().showDefaultLoading(activity);
                        // The complaint is looked up by the tapped order's id. The complaint
                        // screen opens only from onData, so it appears only after the response is
                        // handled.
                        OkGo.get(UrlConstants.getComplaintsByOrderIdUrl)
                                .params("orderid", orders.get(position).getId())
                                .execute(new LoadCallback<HttpResResponse<TouSuMoldel>>() {
                                    @Override
                                    protected void onData(HttpResResponse<TouSuMoldel> response, Call call, Response rawResponse) {
                                        LoadingDialogManager.getInstance().dismissDialog();
                                        Navigator.openComplaintDetail(activity, response.getData());
                                    }
                                });
                        return;
                    default:
                        // The whole order object is passed as an extra. The detail activity reads
                        // it back with getSerializableExtra, so DrivingOrderVMModel must be
                        // serializable.
                        Intent intent = new Intent(activity, TinCheXiangQinActivity.class);
                        // The key "Model" must match the one TinCheXiangQinActivity reads.
                        intent.putExtra("Model", orders.get(position));
                        startActivity(intent);
                        return;
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Unlike the published list, this fragment has no header statistics, so a refresh only
        // reloads the list.
        adapter.reload();
    }
}
