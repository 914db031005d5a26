/*
 * Binds HuoDongMessageActivity's list and refresh-layout fields to views found by id in a source
 * view, and nulls them on unbind.
 */
package com.garrovia.ld.dahuangfeng.view.menu.xiaoxi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrovia.ld.dahuangfeng.R;

public class HuoDongMessageActivity_ViewBinding<T extends HuoDongMessageActivity> implements Unbinder {
    protected T target;

    @UiThread
    public HuoDongMessageActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view has the wrong type, and the quoted
        // field name appears in that error.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.swLoading = Utils.findRequiredViewAsType(source, R.id.sw_loading, "field 'swLoading'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        ((T) target).rvList = null;
        ((T) target).swLoading = null;

        this.target = null;
    }
}
