/*
 * Lists the user's published parking spots in a paged, pull-to-refresh list, ten per page. Each
 * row shows time, address and fee, plus contact details when a phone is present. The cancel
 * button, fee, free label and arrow are shown or hidden by parking type and status code.
 * Cancelling goes through a confirm dialog that carries the row's model, and clickedPosition
 * records which row it was so that the server's reply replaces that row. Tapping a type 0 row with
 * status 100, 200 or 300 fetches the entry again and opens the detail page.
 */
package com.garrovia.ld.dahuangfeng.view.chewei.fabu;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrovia.ld.dahuangfeng.R;
import com.garrovia.ld.dahuangfeng.base.ConfirmDialog;
import com.garrovia.ld.dahuangfeng.base.baseAdapter.BaseLoadAdapter;
import com.garrovia.ld.dahuangfeng.base.baseAdapter.LoadAdapterBuilder;
import com.garrovia.ld.dahuangfeng.base.baseAdapter.LoadAdapterListener;
import com.garrovia.ld.dahuangfeng.base.baseView.BaseTopBarListActivity;
import com.garrovia.ld.dahuangfeng.base.callback.ListCallback;
import com.garrovia.ld.dahuangfeng.base.callback.LoadCallback;
import com.garrovia.ld.dahuangfeng.model.FaBuModel;
import com.garrovia.ld.dahuangfeng.model.HttpResResponse;
import com.garrovia.ld.dahuangfeng.util.LoadingDialogManager;
import com.garrovia.ld.dahuangfeng.util.Navigator;
import com.garrovia.ld.dahuangfeng.util.UrlConstants;
import com.garrovia.ld.dahuangfeng.util.baseUtil.ImageLoader;
import com.garrovia.ld.dahuangfeng.util.baseUtil.ToastHelper;
import com.garrovia.ld.dahuangfeng.util.order.OrderStatusHelper;
import com.lzy.okgo.OkGo;
import com.orhanobut.logger.Logger;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class FaBuListActivity extends BaseTopBarListActivity implements SwipeRefreshLayout.OnRefreshListener{
    @BindView(R.id.rv_fabu)
    RecyclerView rvFabu;
    /**
     * Set when a row's cancel button is tapped and read when the cancel reply arrives. It assumes
     * the rows keep their positions in between.
     */
    private int clickedPosition;
    private ConfirmDialog cancelDialog;
    private BaseLoadAdapter adapter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_fabulist;
    }

    @Override
    protected String getTitleText() {
        return "行程列表";
    }

    @Override
    protected void loadData(){
        cancelDialog = new ConfirmDialog(activity);
        cancelDialog.setTitle("取消车位")
                .setMessage("您确定要取消车位嘛?")
                .setLeftText("取消")
                .setRightText("确定");
        cancelDialog.setOnRightClickListener(new ConfirmDialog.OnDialogRightClickListener() {
            @Override
            public void onRightClick(Object data){
                // The data is the FaBuModel that the tapped row passed to setData.
                FaBuModel item = (FaBuModel) data;
                cancelFabu(item.getId());
            }
        });
        super.loadData();
    }

    @Override
    protected void initAdapter() {
        adapter = new LoadAdapterBuilder<FaBuModel>(activity, rvFabu, R.layout.rv_wodefabu).build()
                .setListener(new LoadAdapterListener<FaBuModel>() {
                    @Override
                    public void convert(final BaseViewHolder holder, final FaBuModel item) {
                        // A null item shows a data error and leaves the row's views as they were.
                        if (item == null) {
                            ToastHelper.showDataError();
                            return;
                        }
                        View view_quxiao = holder.getView(R.id.view_quxiao);
                        TextView tv_mianfei = holder.getView(R.id.tv_mianfei);
                        TextView tv_jiage = holder.getView(R.id.tv_jiage);
                        TextView tv_quxiao = holder.getView(R.id.tv_quxiao);
                        ImageView img_jiantou = holder.getView(R.id.img_jiantou);
                        TextView tv_dianhua = holder.getView(R.id.tv_dianhua);
                        TextView tv_chepai = holder.getView(R.id.tv_chepai);
                        ImageView img_touxiang = holder.getView(R.id.img_touxiang);
                        // If formatting the time or address throws, the item is logged and those
                        // two texts keep their previous values.
                        try {
                            holder.setText(R.id.tv_shijian, Navigator.formatTimestamp(item.getPublishtime()))
                            .setText(R.id.tv_dizhi, item.getPoi()+" " + item.getGpsaddress() + item.getDetailedaddress());
                        }catch (Exception e){
                            Logger.d(item.toString());
                        }


                        tv_jiage.setText(item.getTotalfee() + "元");
                        // A null phone or the literal text "null" hides the phone, plate and
                        // avatar together.
                        if (item.getPhone() == null || item.getPhone().equals("null")) {
                            tv_dianhua.setVisibility(View.GONE);
                            tv_chepai.setVisibility(View.GONE);
                            img_touxiang.setVisibility(View.GONE);
                        } else {
                            // recycled rows may have hidden these views
                            tv_dianhua.setVisibility(View.VISIBLE);
                            tv_chepai.setVisibility(View.VISIBLE);
                            img_touxiang.setVisibility(View.VISIBLE);
                            tv_dianhua.setText("" + item.getPhone());
                            tv_chepai.setText("" + item.getCarno());
                            ImageLoader.loadImageWithPlaceholder(item.getImageUrl() + "", img_touxiang);
                        }
                        OrderStatusHelper.bindOrderStatus(item.getStatus(), holder.getView(R.id.tv_zhuangtai));

                        // Type 1 rows hide the arrow with INVISIBLE, which keeps its space, show
                        // the free label and hide the fee. Cancel appears only for status 100 or
                        // 200.
                        if (item.getParkingtype() == 1) {
                            img_jiantou.setVisibility(View.INVISIBLE);
                            tv_mianfei.setVisibility(View.VISIBLE);
                            tv_jiage.setVisibility(View.GONE);
                            switch (item.getStatus()){
                                case 100:
                                case 200:
                                    tv_quxiao.setVisibility(View.VISIBLE);
                                    view_quxiao.setVisibility(View.VISIBLE);
                                    break;
                                default:
                                    tv_quxiao.setVisibility(View.GONE);
                                    view_quxiao.setVisibility(View.GONE);
                            }
                        }else{
                            // Other types never show cancel. The fee is hidden when it is 0, and
                            // the arrow shows only for 100, 200 and 300, the same statuses the row
                            // tap opens.
                            tv_quxiao.setVisibility(View.GONE);
                            view_quxiao.setVisibility(View.GONE);
                            tv_mianfei.setVisibility(View.GONE);
                            if (item.getTotalfee() == 0){
                                tv_jiage.setVisibility(View.GONE);
                            }else{
                                tv_jiage.setVisibility(View.VISIBLE);
                            }
                            switch (item.getStatus()) {
                                case 100:
                                case 200:
                                case 300:
                                    img_jiantou.setVisibility(View.VISIBLE);
                                    break;
                                default:
                                    img_jiantou.setVisibility(View.GONE);
                                    break;
                            }
                        }
                        // The listener is set again on every bind so that it captures this bind's
                        // holder and item rather than those of a recycled row.
                        tv_quxiao.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // getLayoutPosition is read at tap time, so it reflects the row's
                                // current place in the list.
                                clickedPosition = holder.getLayoutPosition();
                                cancelDialog.setData(item).show();
                            }
                        });
                    }

                    @Override
                    public void onLoadMore(int page) {
                        // Requests the given page with a size of 10 and passes the adapter to
                        // ListCallback along with the activity.
                        OkGo.get(UrlConstants.getMyParkingsUrl)
                                .tag(1).params("page", page).params("size", 10)
                                .execute(new ListCallback<HttpResResponse<List<FaBuModel>>>(barActivity,adapter) {
                                    @Override
                                    protected void onData(HttpResResponse<List<FaBuModel>> response,Call call,Response rawResponse){
                                        adapter.setData(response.getData());
                                        adapter.setShowEmpty(true);
                                    }
                                });
                    }

                });
        adapter.setRefreshLayout(swipeRefreshLayout);
        // Only type 0 rows with status 100, 200 or 300 react to a tap; all others do nothing.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                List<FaBuModel> list = adapter.getData();
                if (list.get(i).getParkingtype() == 0) {
                    switch (list.get(i).getStatus()) {
                        case 100:
                        case 200:
                        case 300:
                            openFabuDetail(i, list);
                            break;
                    }
                }
            }
        });
    }

    /**
     * The loading dialog is dismissed in onData, and the detail page then opens with the
     * fetched model.
     */
    private void openFabuDetail(int i, final List<FaBuModel> list){
        LoadingDialogManager.getInstance().showLoading(activity);
        // Cancels any earlier detail fetch first, so rapid taps leave only the latest request to
        // open a page.
        OkGo.getInstance().cancelTag("queryFabuModel");
        OkGo.get(UrlConstants.getMyParkingsOneUrl)
                .tag("queryFabuModel")
                .params("id",list.get(i).getId())
                .execute(new LoadCallback<HttpResResponse<FaBuModel>>() {
                    @Override
                    protected void onData(HttpResResponse<FaBuModel> response,Call call,Response rawResponse){
                        LoadingDialogManager.getInstance().dismissDialog();
                        Navigator.openFaBuPage(activity,response.getData());
                    }
                });
    }

    private void cancelFabu(Long id){
        LoadingDialogManager.getInstance().showLoading(activity);
        // Cancels requests tagged with this activity before posting the cancellation. The post
        // itself carries no tag.
        OkGo.getInstance().cancelTag(this);
        OkGo.post(UrlConstants.cancelParkingsUrl)
                .params("id", id.longValue())
                .execute(new LoadCallback<HttpResResponse<FaBuModel>>() {
                    @Override
                    protected void onData(HttpResResponse<FaBuModel> response,Call call,Response rawResponse){
                        LoadingDialogManager.getInstance().dismissDialog();
                        // The returned model overwrites the row at clickedPosition, so the row
                        // re-binds with its new status.
                        adapter.setData(clickedPosition, response.getData());
                    }
                });
    }

    @Override
    public void onRefresh() {
        adapter.reload();
    }
}
