/*
 * Top-bar list screen whose loadData, the last creation hook, wires pull-to-refresh to onRefresh,
 * builds the adapter, shows loading and runs the first refresh. Retry also calls onRefresh.
 */
package com.garrovia.ld.dahuangfeng.base.baseView;

import android.support.v4.widget.SwipeRefreshLayout;

import com.garrovia.ld.dahuangfeng.R;

public abstract class BaseTopBarListActivity extends BaseTopBarActivity implements SwipeRefreshLayout.OnRefreshListener {
    protected SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected void loadData() {
        // The content layout must contain a SwipeRefreshLayout with id sw_loading.
        swipeRefreshLayout = getContentView().findViewById(R.id.sw_loading);
        setupSwipeRefresh(swipeRefreshLayout, this);
        initAdapter();
        showLoading();
        onRefresh();
    }

    protected abstract void initAdapter();

    @Override
    protected void onRetry() {
        onRefresh();
    }
}
