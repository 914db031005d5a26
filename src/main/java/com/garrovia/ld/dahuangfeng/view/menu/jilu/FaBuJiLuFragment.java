/*
 * Shows the signed-in user's published parking spaces as a paged list, with a header of publishing
 * statistics above it. initAdapter builds the list adapter, adds the header and keeps the header's
 * TextViews in fields. onRefresh reloads the list and then calls loadStats, which writes the
 * count, percentile and top-three ranking into those fields. Because loadStats writes to views
 * found in initAdapter, initAdapter must run before any refresh.
 */
package com.garrovia.ld.dahuangfeng.view.menu.jilu;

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
import com.garrovia.ld.dahuangfeng.base.baseView.BaseListFragment;
import com.garrovia.ld.dahuangfeng.base.callback.ListCallback;
import com.garrovia.ld.dahuangfeng.base.callback.LoadCallback;
import com.garrovia.ld.dahuangfeng.model.FaBuJiSuanModel;
import com.garrovia.ld.dahuangfeng.model.FaBuModel;
import com.garrovia.ld.dahuangfeng.model.HttpResResponse;
import com.garrovia.ld.dahuangfeng.util.Navigator;
import com.garrovia.ld.dahuangfeng.util.UrlConstants;
import com.garrovia.ld.dahuangfeng.util.baseUtil.FormatUtils;
import com.lzy.okgo.OkGo;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class FaBuJiLuFragment extends BaseListFragment {


    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.sw_loading)
    SwipeRefreshLayout swLoading;


    /**
     * The paging list adapter. The list callback in onLoadMore and onRefresh both reach it through
     * this field, so it must stay assigned for the fragment's lifetime.
     */
    private BaseLoadAdapter adapter;
    /**
     * Header views are looked up once in initAdapter and kept here so loadStats can update them
     * after each refresh without searching the header again.
     */
    private TextView numText;
    private TextView percentText;
    private TextView phone1Text;
    private TextView phone2Text;
    private TextView phone3Text;
    private TextView times1Text;
    private TextView times2Text;
    private TextView times3Text;


    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_fabujilu;
    }

    @Override
    protected void initAdapter() {
        // The builder ties the adapter to rvList and the row layout, and setRefreshLayout links
        // the swipe layout. The listener supplies row binding and the page request.
        adapter = new LoadAdapterBuilder<FaBuModel>(activity, rvList, R.layout.rv_fabulist).build()
                .setListener(new LoadAdapterListener<FaBuModel>() {
                    @Override
                    public void convert(BaseViewHolder helper, FaBuModel item) {
                        // The name line joins poi and gpsaddress with a space, but appends
                        // detailedaddress directly after gpsaddress with no separator.
                        helper.setText(R.id.tv_name, item.getPoi() + " " + item.getGpsaddress() + item.getDetailedaddress())
                                .setText(R.id.tv_time, Navigator.formatTimestamp(item.getPublishtime()));
                    }

                    @Override
                    public void onLoadMore(int page) {
                        // Requests one page of 10 records for the page number the adapter passes
                        // in. The ListCallback is given this fragment and the adapter, and onData
                        // passes the returned list to setData and turns on the empty view.
                        OkGo.get(UrlConstants.getMyEndParkingsUrl)
                                .tag(1)
                                .params("page", page)
                                .params("size", 10)
                                .execute(new ListCallback<HttpResResponse<List<FaBuModel>>>(FaBuJiLuFragment.this, adapter) {
                                    @Override
                                    protected void onData(HttpResResponse<List<FaBuModel>> response, Call call, Response rawResponse) {
                                        FaBuJiLuFragment.this.adapter.setData(response.getData());
                                        FaBuJiLuFragment.this.adapter.setShowEmpty(true);
                                    }
                                });
                    }
                })
                .setRefreshLayout(swLoading);
        // The statistics layout is inflated through the adapter and added as a list header, so it
        // scrolls with the rows. Its eight TextViews are then cached in the fields.
        View headerView = adapter.inflateEmptyView(R.layout.hearder_fabu);
        adapter.addHeaderView(headerView);
        numText = headerView.findViewById(R.id.tv_num);
        percentText = headerView.findViewById(R.id.tv_bili);
        phone1Text = headerView.findViewById(R.id.tv_dianhua1);
        phone2Text = headerView.findViewById(R.id.tv_dianhua2);
        phone3Text = headerView.findViewById(R.id.tv_dianhua3);
        times1Text = headerView.findViewById(R.id.tv_cishu1);
        times2Text = headerView.findViewById(R.id.tv_cishu2);
        times3Text = headerView.findViewById(R.id.tv_cishu3);
    }

    @Override
    public void onRefresh() {
        // The list reload and the statistics request are separate calls, so the header can update
        // at a different moment from the rows.
        adapter.reload();
        loadStats();
    }

    private void loadStats() {
        // Shows a placeholder in the count view until the statistics response arrives. The other
        // header views keep their previous text meanwhile.
        numText.setText("加载中...");
        OkGo.get(UrlConstants.getMyParkingsCountUrl)
                .execute(new LoadCallback<HttpResResponse<FaBuJiSuanModel>>() {
                    @Override
                    protected void onData(HttpResResponse<FaBuJiSuanModel> response, Call call, Response rawResponse) {
                        numText.setText("" + response.getData().getCount());
                        // The percent is multiplied by 100 before formatting, so a fraction such
                        // as 0.87 becomes 87.0 and appears inside the "%" sentence.
                        percentText.setText("打败了" + FormatUtils.formatWholeNumber(response.getData().getPercent() * 100.0) + "%的车位提供者");
                        List<FaBuJiSuanModel.RankBean> list = response.getData().getRank();
                        // A null rank list leaves the three rank rows as they were. Only indexes 0
                        // to 2 are written. With five entries, entries 3 and 4 are skipped. With
                        // two entries, the third phone and times views keep their old text.
                        if (list != null) {
                            for (int i = 0; i < list.size(); i++) {

                                switch (i) {
                                    case 0:
                                        phone1Text.setText("" + FormatUtils.maskPhone(list.get(i).getPhone()));
                                        times1Text.setText(list.get(i).getTimes() + "次");
                                        break;
                                    case 1:
                                        phone2Text.setText("" + FormatUtils.maskPhone(list.get(i).getPhone()));
                                        times2Text.setText(list.get(i).getTimes() + "次");
                                        break;
                                    case 2:
                                        phone3Text.setText("" + FormatUtils.maskPhone(list.get(i).getPhone()));
                                        times3Text.setText(list.get(i).getTimes() + "次");
                                        break;
                                }
                            }
                        }
                    }
                });
    }
}
