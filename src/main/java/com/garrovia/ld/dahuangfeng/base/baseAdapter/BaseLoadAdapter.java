package com.garrovia.ld.dahuangfeng.base.baseAdapter;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Paged adapter: pageIndex counts the non-empty pages received and is also the next page number
 * requested.
 */
public abstract class BaseLoadAdapter<T> extends BaseAdapter<T> implements BaseQuickAdapter.e {

    private int pageIndex;
    private int lastSize;
    private SwipeRefreshLayout refreshLayout;
    private boolean refreshing = false;


    public BaseLoadAdapter(Activity activity, RecyclerView view, int layoutResId) {
        super(activity, view, layoutResId);
        a(this,view);
        e(2);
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
    public void setData(List t) {
        if (t == null) {
            t = new ArrayList();
        }
        // An empty first page clears the rows and shows the empty view; an empty later page calls
        // g() instead.
        if (t.size() == 0 && pageIndex == 0) {
            a(t);
            showEmptyView();
        } else if (t.size() == 0) {
            g();
        } else {
            // Example: after reload, pageIndex is 0; one non-empty page makes it 1, so the next
            // request is page 1.
            pageIndex++;
            if (refreshing) {
                refreshing = false;
                a(t);
            } else {
                // lastSize keeps the count from before this append, so a() can tell whether the
                // page added items.
                lastSize = j().size();
                a((Collection) t);
                h();
            }
        }
    }


    @Override
    public void a() {
        // Example: lastSize 20 with j() still at 20 means nothing was added, so no further page is
        // requested.
        if (j().size() > lastSize) {
            loadPage(getPage());
        } else {
            g();
        }
    }

    public BaseLoadAdapter loadPage(int page){
        showRefresh();
        OkGo.getInstance().cancelTag(this);
        onLoadPage(page);
        return this;
    }

    public BaseLoadAdapter reload(){
        // Resetting before loadPage makes the request use page 0 and sends the next non-empty page
        // down the refreshing branch.
        pageIndex=0;
        lastSize=0;
        refreshing=true;
        return loadPage(getPage());

    }

    public void finishLoadMore(){
        i();
    }

    /**
     * Empty by default; subclasses issue the request for the given page.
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
