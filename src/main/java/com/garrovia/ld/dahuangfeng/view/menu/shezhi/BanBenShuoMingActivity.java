/*
 * Shows a paged list of version notes from the server under a header, inside a top-bar list
 * screen. initAdapter builds the load adapter over rvList, and the adapter's listener does two
 * jobs: onLoadMore fetches one page from the versions endpoint, and convert fills each row. The
 * adapter field is shared by initAdapter, the network callback and onRefresh, so onRefresh relies
 * on initAdapter having already assigned it. Pull-to-refresh goes through the swipeRefreshLayout
 * given to the adapter and ends in adapter.reload.
 */
package com.garrovia.ld.dahuangfeng.view.menu.shezhi;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garrovia.ld.dahuangfeng.R;
import com.garrovia.ld.dahuangfeng.base.baseAdapter.BaseLoadAdapter;
import com.garrovia.ld.dahuangfeng.base.baseAdapter.LoadAdapterBuilder;
import com.garrovia.ld.dahuangfeng.base.baseAdapter.LoadAdapterListener;
import com.garrovia.ld.dahuangfeng.base.baseView.BaseTopBarListActivity;
import com.garrovia.ld.dahuangfeng.base.callback.ListCallback;
import com.garrovia.ld.dahuangfeng.model.HttpResResponse;
import com.garrovia.ld.dahuangfeng.model.VersionModel;
import com.garrovia.ld.dahuangfeng.util.Navigator;
import com.garrovia.ld.dahuangfeng.util.UrlConstants;
import com.garrovia.ld.dahuangfeng.util.baseUtil.FormatUtils;
import com.lzy.okgo.OkGo;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class BanBenShuoMingActivity extends BaseTopBarListActivity{
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_banbenshuoming;
    }

    @Override
    protected String getTitleText() {
        return "版本说明";
    }

    private BaseLoadAdapter adapter;


    @Override
    protected void initAdapter() {
        // The builder ties the adapter to rvList and the per-row layout, and the listener supplies
        // both data loading and row binding, so the adapter never fetches on its own.
        adapter=new LoadAdapterBuilder<VersionModel>(activity,rvList,R.layout.rv_banbenshuoming)
                .build().setListener(new LoadAdapterListener<VersionModel>() {
                    //获取版本说明分页列表
                    @Override
                    public void onLoadMore(int page) {
                        // The adapter supplies the page number, and the page size is fixed at 10
                        // here, so changing one without the other does not change what the adapter
                        // asks for.
                        OkGo.get(UrlConstants.androidVersionsUrl)
                                .tag(1)
                                .params("page", page)
                                .params("size",10)
                                .execute(new ListCallback<HttpResResponse<List<VersionModel>>>(barActivity,adapter) {
                                    @Override
                                    protected void onData(HttpResResponse<List<VersionModel>> data, Call call, Response response) {
                                        // The whole page list from the response body is handed
                                        // over, and the adapter decides how it joins earlier
                                        // pages.
                                        adapter.setData(data.getData());
                                        // The empty state is switched on only inside onData, so it
                                        // can appear only after a response has been handled.
                                        adapter.setShowEmpty(true);
                                }

                                });
                    }

                    @Override
                    public void convert(BaseViewHolder helper, VersionModel model) {
                        // getTime is multiplied by 1000L and the product is a long, so a seconds
                        // value such as 1,500,000,000 becomes 1,500,000,000,000 milliseconds
                        // before formatting.
                        helper.setText(R.id.tv_banbenName, model.getVersionName())
                                .setText(R.id.tv_riqi, FormatUtils.formatDateChinese(model.getTime()*1000L))
                                .setText(R.id.tv_shuoming, Navigator.decodeNewlines(model.getRemark()));
                    }

                }).setRefreshLayout(swipeRefreshLayout);
        //加载头部view
        adapter.addHeaderView(adapter.inflateEmptyView(R.layout.header_banbenshuoming));
    }

    @Override
    public void onRefresh() {
        // A refresh is handed to the adapter, which drives paging through onLoadMore again.
        adapter.reload();
    }



}
