/*
 * List fragment that wires pull-to-refresh to its own onRefresh. On lazy init it creates the
 * adapter, shows the loading state and starts the first refresh.
 */
package com.garrovia.ld.dahuangfeng.base.baseView;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;

import com.garrovia.ld.dahuangfeng.R;

public abstract class BaseListFragment extends BaseLoadFragment implements SwipeRefreshLayout.OnRefreshListener {
    protected SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected void initListeners() {
        // The content layout must contain a SwipeRefreshLayout with id sw_loading, otherwise
        // setupSwipeRefresh receives null.
        swipeRefreshLayout = getContentView().findViewById(R.id.sw_loading);
        setupSwipeRefresh(swipeRefreshLayout, this);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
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
