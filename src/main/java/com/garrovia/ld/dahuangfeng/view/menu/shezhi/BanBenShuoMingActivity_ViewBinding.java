/*
 * Connects BanBenShuoMingActivity's rvList field to the inflated view when constructed, and clears
 * that field in unbind. Because unbind also nulls target, a second unbind throws.
 */
package com.garrovia.ld.dahuangfeng.view.menu.shezhi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrovia.ld.dahuangfeng.R;

public class BanBenShuoMingActivity_ViewBinding<T extends BanBenShuoMingActivity> implements Unbinder{
    protected T target;

    @UiThread
    public BanBenShuoMingActivity_ViewBinding(T target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws if the id is missing or the view is not a
        // RecyclerView, so layout mismatches fail here at bind time.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a double unbind, since target is nulled at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rvList = null;

        this.target = null;
    }
}
