/*
 * Adds paged loading on top of BaseAdapter. loadPage() shows the refresh spinner, cancels OkGo
 * requests tagged with this adapter and passes the page number to onLoadPage(). Subclasses
 * override onLoadPage() to fetch the page, and the result comes back through setData(). setData()
 * counts received pages in pageIndex, replaces the rows after reload() and appends them otherwise.
 * The library calls onLoadMoreRequested() near the end of the list, and the next page is requested
 * only if the last append grew the list. pageIndex, lastSize and refreshing are shared between
 * these calls, and reload() resets all three.
 */
package com.garrovia.ld.dahuangfeng.base.baseAdapter;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseLoadAdapter<T> extends BaseAdapter<T> implements BaseQuickAdapter.RequestLoadMoreListener {

    private int pageIndex;
    private int lastSize;
    private SwipeRefreshLayout refreshLayout;
    private boolean refreshing = false;


    public BaseLoadAdapter(Activity activity, RecyclerView view, int layoutResId) {
        super(activity, view, layoutResId);
        setOnLoadMoreListener(this,view);
        // Load-more fires when two items remain before the end of the list.
        setPreLoadNumber(2);
    }


    //___________________________界面相关____________________________________//

    public BaseLoadAdapter setRefreshLayout(SwipeRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        return this;
    }


    public void showRefresh() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(true);
        }
    }

    //___________________________数据处理____________________________________//
    @Override
    public void setData(List data) {
        if (data == null) {
            data = new ArrayList();
        }
        // An empty first page clears the rows and shows the empty view; an empty later page calls
        // loadMoreEnd() instead.
        if (data.size() == 0 && pageIndex == 0) {
            setNewData(data);
            showEmptyView();
        } else if (data.size() == 0) {
            loadMoreEnd();
        } else {
            // pageIndex counts non-empty pages received and is the number passed to the next load;
            // after pages 0 and 1 arrive it is 2.
            pageIndex++;
            if (refreshing) {
                // The first page after reload() replaces all rows, and clearing the flag makes
                // later pages append; lastSize stays 0 here, so the next load-more check only
                // needs a non-empty list.
                refreshing = false;
                setNewData(data);
            } else {
                // lastSize keeps the count from before this append, so onLoadMoreRequested() can tell
                // whether the page added items.
                lastSize = getData().size();
                addData(data);
                loadMoreComplete();
            }
        }
    }


    @Override
    public void onLoadMoreRequested() {
        // Example: lastSize 20 with getData() still at 20 means nothing was added, so no further page
        // is requested.
        if (getData().size() > lastSize) {
            loadPage(getPage());
        } else {
            loadMoreEnd();
        }
    }

    public BaseLoadAdapter loadPage(int page){
        showRefresh();
        // Cancels OkGo requests tagged with this adapter before the next page is asked for.
        OkGo.getInstance().cancelTag(this);
        onLoadPage(page);
        return this;
    }

    public BaseLoadAdapter reload(){
        // Resetting to page 0 makes setData() replace the rows, or show the empty view if the
        // result is empty.
        pageIndex=0;
        lastSize=0;
        refreshing=true;
        return loadPage(getPage());

    }

    public void finishLoadMore(){
        // Marks the current load-more attempt as failed; ListCallback calls this when a request
        // fails while rows are already shown.
        loadMoreFail();
    }

    /**
     * Hook called by loadPage() with the page to fetch; it is empty here, so nothing loads unless
     * it is overridden.
     */
    protected void onLoadPage(int page){

    }

    public int getPage() {
        return pageIndex;
    }

    public SwipeRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }


}
