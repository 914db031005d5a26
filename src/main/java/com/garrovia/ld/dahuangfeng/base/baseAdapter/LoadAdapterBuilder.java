/*
 * Builds a BaseLoadAdapter whose row binding and page loading are both delegated to a
 * LoadAdapterListener. build() must be called before setListener(), because setListener() returns
 * the adapter that build() created, and before build() that field is null. The listener is read
 * only when a row is bound or a page is requested, so supplying it after build() is enough.
 */
package com.garrovia.ld.dahuangfeng.base.baseAdapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;

public class LoadAdapterBuilder<T> {


    private Activity activity;
    private int layoutRes;
    private RecyclerView.LayoutManager layoutManager;
    private LoadAdapterListener<T> listener;
    private RecyclerView recyclerView;
    private BaseLoadAdapter<T> adapter;

    public LoadAdapterBuilder(Activity activity, RecyclerView recyclerView, int layoutRes) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.layoutRes = layoutRes;
    }


    public LoadAdapterBuilder build() {
        adapter = new BaseLoadAdapter<T>(activity, recyclerView, layoutRes) {
            @Override
            protected void convert(BaseViewHolder helper, T item) {
                listener.convert(helper, item);
            }

            @Override
            protected void onLoadPage(int page) {
                listener.onLoadMore(page);
            }


        };
        if (layoutManager == null) {
            // Falls back to a vertical LinearLayoutManager.
            layoutManager = new LinearLayoutManager(activity);
        }
        adapter.setLayoutManager(layoutManager);
        // Inflates the default no-data layout; the empty view is shown later by setData() when the
        // first page comes back empty.
        adapter.initEmptyView();
        return this;
    }

    public BaseLoadAdapter setListener(LoadAdapterListener listener) {
        this.listener = listener;
        return adapter;
    }




}
