/*
 * Builds a plain BaseAdapter with no paging and delegates row binding to an ItemBinder. Calls go
 * in this order: the constructor, then optionally setLayoutManager() and setShowEmptyView(), then
 * build(), then setItemBinder(). setItemBinder() stores the binder and returns the adapter that
 * build() created. The binder is read only when rows are bound, so it can be supplied after
 * build(). build() hands the empty layout to the adapter at once unless showEmptyView was turned
 * off.
 */
package com.garrovia.ld.dahuangfeng.base.baseAdapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;

public class SimpleAdapterBuilder<T> {

    private RecyclerView recyclerView;
    private Activity activity;
    private int layoutRes;
    private boolean showEmptyView;
    private RecyclerView.LayoutManager layoutManager;
    private ItemBinder itemBinder;
    private BaseAdapter<T> adapter;

    public SimpleAdapterBuilder(Activity activity, RecyclerView recyclerView, int layoutRes) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.layoutRes = layoutRes;
        showEmptyView = true;
    }

    public SimpleAdapterBuilder setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        return this;
    }

    public SimpleAdapterBuilder setShowEmptyView(boolean showEmptyView) {
        this.showEmptyView = showEmptyView;
        return this;
    }

    public SimpleAdapterBuilder build() {
        adapter = new BaseAdapter<T>(activity, recyclerView, layoutRes) {
            @Override
            protected void convert(BaseViewHolder helper, T item) {
                itemBinder.convert(helper, item);
            }
        };
        if (layoutManager == null) {
            // Falls back to a vertical LinearLayoutManager when none was given.
            layoutManager = new LinearLayoutManager(activity);
        }
        adapter.setLayoutManager(layoutManager);
        adapter.initEmptyView();
        // Must come before the showEmptyView() call below, which reads this flag.
        adapter.setShowEmpty(showEmptyView);
        adapter.showEmptyView();
        return this;
    }

    public BaseAdapter<T> setItemBinder(ItemBinder itemBinder) {
        this.itemBinder = itemBinder;
        return adapter;
    }


}
