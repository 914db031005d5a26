/*
 * Shows the ACTIVITY message list with paging and pull-to-refresh, and opens a tapped message's
 * url as a web page. initAdapter builds the paged adapter. Its onLoadMore fetches pages of ten
 * from messagesUrl, and its convert fills the text fields, the cover image, and a status icon
 * chosen by comparing the current time with the item's end time. onRefresh restarts loading
 * through reload, and onDestroy always posts event 13 with the type ACTIVITY.
 */
package com.garrovia.ld.dahuangfeng.view.menu.xiaoxi;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrovia.ld.dahuangfeng.R;
import com.garrovia.ld.dahuangfeng.base.baseAdapter.BaseLoadAdapter;
import com.garrovia.ld.dahuangfeng.base.baseAdapter.LoadAdapterBuilder;
import com.garrovia.ld.dahuangfeng.base.baseAdapter.LoadAdapterListener;
import com.garrovia.ld.dahuangfeng.base.baseView.BaseTopBarListActivity;
import com.garrovia.ld.dahuangfeng.base.callback.ListCallback;
import com.garrovia.ld.dahuangfeng.model.EventModel;
import com.garrovia.ld.dahuangfeng.model.HttpResResponse;
import com.garrovia.ld.dahuangfeng.model.XiaoXiModel;
import com.garrovia.ld.dahuangfeng.util.EventBusUtil;
import com.garrovia.ld.dahuangfeng.util.Navigator;
import com.garrovia.ld.dahuangfeng.util.UrlConstants;
import com.garrovia.ld.dahuangfeng.util.baseUtil.FormatUtils;
import com.garrovia.ld.dahuangfeng.util.baseUtil.ImageLoader;
import com.lzy.okgo.OkGo;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class HuoDongMessageActivity extends BaseTopBarListActivity {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.sw_loading)
    SwipeRefreshLayout swLoading;
    /**
     * Created in initAdapter. The load callback and the item click listener both read it.
     */
    private BaseLoadAdapter adapter;

    @Override
    protected void initAdapter() {
        adapter = new LoadAdapterBuilder<XiaoXiModel>(this.activity, rvList, R.layout.rv_huodongxiaoxi)
                .build()
                .setListener(new LoadAdapterListener<XiaoXiModel>() {
                    @Override
                    public void convert(BaseViewHolder helper, XiaoXiModel item) {
                        // The stored time is multiplied by 1000 before formatting, so 1,500
                        // becomes 1,500,000 milliseconds, computed in long arithmetic.
                        helper.setText(R.id.tv_time, FormatUtils.formatDateTime(item.getTime() * 1000L));
                        helper.setText(R.id.tv_biaoti, item.getTitle());
                        helper.setText(R.id.tv_leirong, item.getDetail());
                        // Loads the message's cover into img_ad through ImageLoader.
                        ImageLoader.loadImage(item.getCover(), helper.getView(R.id.img_ad));

                        // The end time is scaled by 1000 to compare with getNowMills'
                        // milliseconds. Before that moment the row shows jingxz, and at or after
                        // it the row shows jies. For example, an end time of 1,000 compares
                        // against 1,000,000, so a current time of exactly 1,000,000 already picks
                        // jies.
                        if (TimeUtils.getNowMills() < item.getEndtime() * 1000L) {
                            helper.setImageDrawable(R.id.img_type, FormatUtils.getDrawable(R.drawable.jingxz));
                        } else {
                            helper.setImageDrawable(R.id.img_type, FormatUtils.getDrawable(R.drawable.jies));
                        }
                    }

                    @Override
                    public void onLoadMore(int page) {
                        // Same paging request as the other message lists, but with type ACTIVITY
                        // and ten items per page.
                        OkGo.get(UrlConstants.messagesUrl)
                                .tag(1)
                                .params("type", "ACTIVITY")
                                .params("page", page)
                                .params("size", 10)
                                .execute(new ListCallback<HttpResResponse<List<XiaoXiModel>>>(barActivity, adapter) {
                                    @Override
                                    protected void onData(HttpResResponse<List<XiaoXiModel>> response, Call call, Response rawResponse) {
                                        // Hands the fetched page to the adapter, then enables its
                                        // empty view.
                                        adapter.setData(response.getData());
                                        adapter.setShowEmpty(true);
                                    }
                                });
                    }
                })
                .setRefreshLayout(swLoading);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the activity's adapter field, not from the listener's parameter of
                // the same name. position indexes that adapter's current data list.
                XiaoXiModel xiaoXiModel = (XiaoXiModel) HuoDongMessageActivity.this.adapter.getData().get(position);
                // Opens the message url in a web page titled with the message title.
                Navigator.openWebPage(activity, xiaoXiModel.getUrl(), xiaoXiModel.getTitle());
            }
        });
    }

    @Override
    public void onRefresh() {
        adapter.reload();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_huodongxiaoxi;
    }

    @Override
    protected String getTitleText() {
        return "活动消息";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts event 13 with type ACTIVITY on every exit, since this screen has no clear action
        // to track.
        EventBusUtil.postEvent(new EventModel(13, "ACTIVITY"));
    }
}
