/*
 * Wraps the library's quick adapter around one RecyclerView and manages an optional empty-state
 * view for it. The constructor stores the activity and view, then installs itself as the view's
 * adapter unless the view already has one. The empty view is inflated on demand: initEmptyView()
 * must run before showEmptyView() or setEmptyText() have anything to work with. showEmptyView()
 * hands that view to the library only while the flag is true; the flag starts true and is switched
 * by setShowEmpty().
 */
package com.garrovia.ld.dahuangfeng.base.baseAdapter;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrovia.ld.dahuangfeng.R;

import java.util.List;

public abstract class BaseAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    private RecyclerView recyclerView;
    private View emptyView;
    private Activity activity;
    private boolean showEmptyView;
    private TextView emptyText;

    public BaseAdapter(Activity activity, RecyclerView recyclerView, @LayoutRes int layoutResId) {
        super(layoutResId, null);
        this.activity = activity;
        this.recyclerView = recyclerView;
        showEmptyView=true;
        // Runs at the end of construction; a RecyclerView that already holds an adapter keeps it,
        // and this one is only set later if attachToRecyclerView() is called directly.
        attachAdapter();
    }


    //___________________________数据处理____________________________________//
    public void setData(List data) {
        setNewData(data);
    }


    public void showEmptyView(){
        if (showEmptyView){
            // Passes the current emptyView, which stays null until initEmptyView() or
            // setEmptyLayout() has run.
            setEmptyView(emptyView);
        }
    }


    //_______________________recyclerView相关_________________________________//
    public void attachAdapter() {
        if (recyclerView.getAdapter() == null) {
            attachToRecyclerView();
        }
    }

    public void initEmptyView(){
        setEmptyLayout(R.layout.include_no_data);
        // Finds the text view inside the freshly inflated empty layout; until this runs,
        // setEmptyText() does nothing.
        emptyText=emptyView.findViewById(R.id.tv_name);
    }

    public void setEmptyLayout(@LayoutRes int layoutResId){
        emptyView = inflateEmptyView(layoutResId);
    }

    public View inflateEmptyView(@LayoutRes int layoutResId) {
        // Inflates against the RecyclerView's parent so the parent's layout params apply, but with
        // attachToRoot false the view is not added to that parent here.
        return activity.getLayoutInflater().inflate(layoutResId, (ViewGroup) recyclerView.getParent(), false);
    }

    public BaseAdapter setEmptyText(String text){
        if (emptyText!=null){
            emptyText.setText(text);
        }

        return this;
    }

    public BaseAdapter setShowEmpty(boolean show){
        this.showEmptyView=show;
        return this;
    }

    public void attachToRecyclerView() {
        recyclerView.setAdapter(this);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }


}
