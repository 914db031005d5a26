/*
 * Shows a message-center list with at most one summary row for each of the ACTIVITY, SERVICE and
 * SYSTEM message types, fetched from checkNewMessageUrl. loadData sets up pull-to-refresh and the
 * adapter, then starts the first fetch. Each refresh cancels any request tagged with this activity
 * before sending a new one. Tapping a row opens the detail screen for that row's type. Events with
 * code 12 or 13 and a type string remove that type's row or mark it read in place, so the list
 * changes without a refetch.
 */
package com.garrovia.ld.dahuangfeng.view.menu.xiaoxi;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrovia.ld.dahuangfeng.R;
import com.garrovia.ld.dahuangfeng.base.MyApplication;
import com.garrovia.ld.dahuangfeng.base.baseAdapter.BaseAdapter;
import com.garrovia.ld.dahuangfeng.base.baseAdapter.ItemBinder;
import com.garrovia.ld.dahuangfeng.base.baseAdapter.SimpleAdapterBuilder;
import com.garrovia.ld.dahuangfeng.base.baseView.BaseTopBarActivity;
import com.garrovia.ld.dahuangfeng.base.callback.LoadCallback;
import com.garrovia.ld.dahuangfeng.model.EventModel;
import com.garrovia.ld.dahuangfeng.model.HttpResResponse;
import com.garrovia.ld.dahuangfeng.model.XiaoXiMainModel;
import com.garrovia.ld.dahuangfeng.model.XiaoXiModel;
import com.garrovia.ld.dahuangfeng.util.UrlConstants;
import com.garrovia.ld.dahuangfeng.util.baseUtil.FormatUtils;
import com.lzy.okgo.OkGo;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class XiaoXiMainListActivity extends BaseTopBarActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.sw_loading)
    SwipeRefreshLayout swLoading;
    /**
     * Shared by onData, handleEvent and onFailure. After onData it holds the fresh list passed to
     * the adapter, and after handleEvent it holds whatever adapter.getData() returned.
     */
    private List<XiaoXiModel> messages;
    private BaseAdapter adapter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_xiaoximain;
    }

    @Override
    protected String getTitleText() {
        return "消息中心";
    }

    @Override
    protected void loadData() {
        // Overwrites the "isMeassage" preference with an empty string each time this screen loads
        // its data.
        MyApplication.getPreferences().put("isMeassage", "");
        setupSwipeRefresh(swLoading, this);
        // The adapter must exist before onRefresh, because onData writes into it and handleEvent
        // reads from it.
        initAdapter();
        // Shows the loading state first; onData switches to the content view with showContent once
        // a response arrives.
        showLoading();
        onRefresh();
    }

    private void initAdapter() {
        adapter = new SimpleAdapterBuilder<XiaoXiModel>(activity, rvList, R.layout.rv_xiaoximain).build().setItemBinder(new ItemBinder<XiaoXiModel>() {
            @Override
            public void convert(BaseViewHolder helper, XiaoXiModel item) {
                ImageView imgType = helper.getView(R.id.img_type);
                View imgWeiDu = helper.getView(R.id.img_weiDu);
                // The type string picks both the icon and the label, and the title and read flag
                // are applied afterwards for every row.
                switch (item.getType()) {
                    case "ACTIVITY":
                        imgType.setImageDrawable(FormatUtils.getDrawable(R.drawable.img_52));
                        helper.setText(R.id.tv_name, "活动消息");
                        break;
                    case "SERVICE":
                        imgType.setImageDrawable(FormatUtils.getDrawable(R.drawable.img_02));
                        helper.setText(R.id.tv_name, "服务消息");
                        break;
                    case "SYSTEM":
                        imgType.setImageDrawable(FormatUtils.getDrawable(R.drawable.img_54));
                        helper.setText(R.id.tv_name, "系统消息");
                        break;
                }
                helper.setText(R.id.tv_content, item.getTitle());
                // Only readflag 1 hides the unread marker. Any other value, including 0, shows it.
                if (item.getReadflag() == 1) {
                    imgWeiDu.setVisibility(View.GONE);
                } else {
                    imgWeiDu.setVisibility(View.VISIBLE);
                }
            }
        }).setEmptyText("您当前没有消息哦~");
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes the adapter's current data, so rows removed by handleEvent
                // shift later positions. A type outside the three cases opens nothing.
                switch (((XiaoXiModel) XiaoXiMainListActivity.this.adapter.getData().get(position)).getType()) {
                    case "ACTIVITY":
                        startActivity(new Intent(activity, HuoDongMessageActivity.class));
                        break;
                    case "SERVICE":
                        startActivity(new Intent(activity, FuWuMessageActivity.class));
                        break;
                    case "SYSTEM":
                        startActivity(new Intent(activity, XiTongMessageActivity.class));
                        break;
                }

            }
        });


    }

    @Override
    protected void handleEvent(EventModel eventModel) {
        // The payload is cast to String, so a non-String payload throws ClassCastException. A null
        // payload is ignored for both codes.
        String type = (String) eventModel.getData();
        if (type != null) {
            messages = adapter.getData();
            switch (eventModel.getCode()) {
                case 12://删除消息;
                    // Only the first row of the matching type is removed. onData adds at most
                    // one row per type.
                    for (int i = 0; i < messages.size(); i++) {
                        if (messages.get(i).getType().equals(type)) {
                            adapter.remove(i);
                            break;
                        }
                    }
                    break;
                case 13://已读消息;
                    // Marks the first row of the given type as read and writes it back with
                    // setData(i, ...). That row then rebinds and its unread marker hides through
                    // the readflag == 1 rule in convert.
                    for (int i = 0; i < messages.size(); i++) {
                        if (messages.get(i).getType().equals(type)) {
                            XiaoXiModel xiaoxi = messages.get(i);
                            xiaoxi.setReadflag(1);
                            adapter.setData(i, xiaoxi);
                            break;
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onRefresh() {
        // Cancelling by tag first stops an older, slower request from reaching onData after a
        // newer one, for example a pull-to-refresh during the initial load.
        OkGo.getInstance().cancelTag(this);
        OkGo.get(UrlConstants.checkNewMessageUrl).tag(this).execute(new LoadCallback<HttpResResponse<XiaoXiMainModel>>(swLoading) {
            @Override
            protected void onData(HttpResResponse<XiaoXiMainModel> model, Call call, Response response) {
                // Rows are added in a fixed order (activity, service, system) and null sections
                // are skipped. A response with only service and system therefore gives two rows,
                // service first.
                messages = new ArrayList<>();
                showContent();
                if (model.getData().getActivity() != null)
                    messages.add(model.getData().getActivity());
                if (model.getData().getService() != null)
                    messages.add(model.getData().getService());
                if (model.getData().getSystem() != null)
                    messages.add(model.getData().getSystem());
                Logger.d(messages.toString());
                // Replaces the whole list, including any rows that handleEvent had removed or
                // marked since the last fetch.
                adapter.setData(messages);
            }

            @Override
            public void onFailure(Call call, Response response, Exception e) {
                super.onFailure(call, response, e);
                // messages still holds the last list from onData or handleEvent, or null if no
                // refresh has succeeded yet.
                checkEmpty(messages);
            }
        });
    }

    @Override
    protected void onRetry() {
        // Retry sends the same request as a pull-to-refresh, including the cancel of any earlier
        // request.
        onRefresh();
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }
}
