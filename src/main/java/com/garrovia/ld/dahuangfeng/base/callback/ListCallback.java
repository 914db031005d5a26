/*
 * Network callback for list screens that switches a host activity or fragment between content and
 * empty states, on top of LoadCallback's spinner and error handling. The three constructors choose
 * the host and where the list data comes from: either a list passed in, or the adapter's getData()
 * list. On success it shows the host's content and stops the refresh spinner, then
 * LoadCallback.onSuccess() delivers the data to onData(). On failure LoadCallback reports the
 * error first. Then, if an adapter with rows exists, only its load-more is marked failed;
 * otherwise the host's checkEmpty() receives the stored list.
 */
package com.garrovia.ld.dahuangfeng.base.callback;

import android.support.v4.widget.SwipeRefreshLayout;

import com.garrovia.ld.dahuangfeng.base.baseAdapter.BaseLoadAdapter;
import com.garrovia.ld.dahuangfeng.base.baseView.BaseBarOrLoadingActivity;
import com.garrovia.ld.dahuangfeng.base.baseView.BaseListFragment;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public abstract class ListCallback<T> extends LoadCallback<T> {

    private BaseLoadAdapter adapter;
    private BaseListFragment fragment;
    private BaseBarOrLoadingActivity activity;
    private List data;

    public ListCallback(SwipeRefreshLayout refreshLayout,BaseBarOrLoadingActivity activity,List data) {
        // Only refreshLayout reaches super, so LoadCallback's own activity stays null and the
        // state switching goes through this class's own field.
        super(refreshLayout);
        this.activity =activity;
        this.data=data;
    }

    public ListCallback(BaseBarOrLoadingActivity activity, BaseLoadAdapter adapter) {
        super(adapter.getRefreshLayout());
        this.activity = activity;
        this.data = adapter.getData();
        this.adapter = adapter;
    }

    public ListCallback(BaseListFragment fragment, BaseLoadAdapter adapter) {
        super(adapter.getRefreshLayout());
        this.fragment = fragment;
        this.data = adapter.getData();
        this.adapter = adapter;
    }

    @Override
    public void onFailure(Call call, Response response, Exception e) {
        super.onFailure(call, response, e);
        if (adapter != null) {
            // If the list returned by getData() already has items, they stay and only load-more ends;
            // with none, the empty check runs instead.
            if (adapter.getData().size() != 0) {
                adapter.finishLoadMore();
            } else {
                showEmpty();
            }
        } else {
            // Without an adapter, which is the first constructor's case, the list given to the
            // constructor is checked.
            showEmpty();
        }
    }

    @Override
    public void onSuccess(T t, Call call, Response response) {
        // Runs before LoadCallback.onSuccess(), so the host already shows content when onData()
        // receives the result.
        hideLoading();
        hideRefresh();
        super.onSuccess(t, call, response);
    }


    private void hideLoading(){
        // Each constructor sets either the activity or the fragment, never both, so one of these
        // two branches runs at most.
        if (activity!=null){
            activity.showContent();
        }
        if (fragment!=null){
            fragment.showContent();
        }
    }

    private void showEmpty(){
        if (activity!=null){
            activity.checkEmpty(data);
        }
        if (fragment!=null){
            fragment.checkEmpty(data);
        }
    }



}
