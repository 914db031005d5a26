/*
 * Shows the SERVICE message list with paging and pull-to-refresh, plus a top-bar action that
 * clears the service messages on the server. initAdapter builds a paged adapter: its onLoadMore
 * fetches pages of ten from messagesUrl, its convert fills each row, and onRefresh restarts
 * loading through reload. loadData builds the clear dialog and its request. A successful clear
 * sets the cleared flag and finishes the activity, and onDestroy reads that flag to choose which
 * event code to post with the type SERVICE.
 */
package com.garrovia.ld.dahuangfeng.view.menu.xiaoxi;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garrovia.ld.dahuangfeng.R;
import com.garrovia.ld.dahuangfeng.base.ConfirmDialog;
import com.garrovia.ld.dahuangfeng.base.baseAdapter.BaseLoadAdapter;
import com.garrovia.ld.dahuangfeng.base.baseAdapter.LoadAdapterBuilder;
import com.garrovia.ld.dahuangfeng.base.baseAdapter.LoadAdapterListener;
import com.garrovia.ld.dahuangfeng.base.baseView.BaseTopBarActivity;
import com.garrovia.ld.dahuangfeng.base.baseView.BaseTopBarListActivity;
import com.garrovia.ld.dahuangfeng.base.callback.ListCallback;
import com.garrovia.ld.dahuangfeng.base.callback.LoadCallback;
import com.garrovia.ld.dahuangfeng.model.EventModel;
import com.garrovia.ld.dahuangfeng.model.HttpResResponse;
import com.garrovia.ld.dahuangfeng.model.XiaoXiModel;
import com.garrovia.ld.dahuangfeng.util.EventBusUtil;
import com.garrovia.ld.dahuangfeng.util.LoadingDialogManager;
import com.garrovia.ld.dahuangfeng.util.UrlConstants;
import com.garrovia.ld.dahuangfeng.util.baseUtil.FormatUtils;
import com.garrovia.ld.dahuangfeng.util.baseUtil.ToastHelper;
import com.lzy.okgo.OkGo;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class FuWuMessageActivity extends BaseTopBarListActivity {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.sw_loading)
    SwipeRefreshLayout swLoading;
    /**
     * Paged adapter created in initAdapter. onRefresh and the load callback both use it, so
     * initAdapter must have run before either is called.
     */
    private BaseLoadAdapter adapter;
    /**
     * Set only by a successful clear request. When it is true, onDestroy posts event 12 instead of
     * 13.
     */
    private boolean cleared;
    /**
     * Confirmation dialog built in loadData. Its right button sends the clear request.
     */
    private ConfirmDialog clearDialog;

    @Override
    protected void initAdapter() {
        adapter = new LoadAdapterBuilder<XiaoXiModel>(this.activity, rvList, R.layout.rv_fuwuxiaoxi)
                .build()
                .setListener(new LoadAdapterListener<XiaoXiModel>() {
                    @Override
                    public void convert(BaseViewHolder helper, XiaoXiModel item) {
                        // The stored time is multiplied by 1000 before formatting, so a value of
                        // 1,500 is formatted as 1,500,000 milliseconds. The long literal makes the
                        // product long arithmetic.
                        helper.setText(R.id.tv_time, FormatUtils.formatDateTime(item.getTime() * 1000L));
                        helper.setText(R.id.tv_biaoti, item.getTitle());
                        helper.setText(R.id.tv_leirong, item.getDetail());
                        View viewDian = helper.getView(R.id.view_dian);
                        // The dot is hidden only when readflag is exactly 1. A value of 0, or any
                        // other value, makes it visible.
                        if (item.getReadflag() == 1) {
                            viewDian.setVisibility(View.GONE);
                        } else {
                            viewDian.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onLoadMore(int page) {
                        // Requests one page of SERVICE messages, ten per page, with the page
                        // number that was passed in.
                        OkGo.get(UrlConstants.messagesUrl)
                                .tag(1)
                                .params("type", "SERVICE")
                                .params("page", page)
                                .params("size", 10)
                                .execute(new ListCallback<HttpResResponse<List<XiaoXiModel>>>(barActivity, adapter) {
                                    @Override
                                    protected void onData(HttpResResponse<List<XiaoXiModel>> response, Call call, Response rawResponse) {
                                        // Hands the fetched page to the adapter, then enables its
                                        // empty view once a response has arrived.
                                        adapter.setData(response.getData());
                                        adapter.setShowEmpty(true);
                                    }
                                });
                    }
                })
                .setRefreshLayout(swLoading);
    }

    @Override
    protected void loadData() {
        // Reset on every load so that a clear from an earlier load does not affect onDestroy.
        cleared = false;
        // The dialog is created first because both listeners set up below refer to it.
        clearDialog = new ConfirmDialog(activity).setTitle("清空消息").setMessage("确定要清空消息吗?").setLeftText("取消").setRightText("确定");

        super.loadData();
        // Adds a top-bar text button whose click only opens the confirmation dialog.
        setRightText("清空");
        setRightClickListener(new BaseTopBarActivity.RightClickListener() {
            @Override
            public void onClick() {
                clearDialog.show();
            }
        });
        clearDialog.setOnRightClickListener(new ConfirmDialog.OnDialogRightClickListener() {
            @Override
            public void onRightClick(Object data) {
                // The loading dialog stays up until the clear request's onData dismisses it.
                LoadingDialogManager.getInstance().showLoadingWithMessage(activity, "清空中...");
                OkGo.post(UrlConstants.deleteServiceMessageUrl)
                        .tag(this)
                        .execute(new LoadCallback<HttpResResponse<String>>() {
                            @Override
                            protected void onData(HttpResResponse<String> response, Call call, Response rawResponse) {
                                LoadingDialogManager.getInstance().dismissDialog();
                                ToastHelper.showToast(response.getMessage());
                                // The flag is set before finish() so that the onDestroy that
                                // follows posts event 12 rather than 13.
                                cleared = true;
                                finish();
                            }
                        });
            }
        });
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh goes through the adapter's reload instead of issuing the request here.
        adapter.reload();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_fuwuxiaoxi;
    }

    @Override
    protected String getTitleText() {
        return "服务消息";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After a successful clear this posts event 12 with type SERVICE; otherwise it posts 13
        // with the same type.
        if (cleared) {
            EventBusUtil.postEvent(new EventModel(12, "SERVICE"));
        } else {
            EventBusUtil.postEvent(new EventModel(13, "SERVICE"));
        }
    }
}
