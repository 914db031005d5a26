/*
 * Butter Knife binder for TinCheJiLuFragment. The constructor finds the required RecyclerView and
 * SwipeRefreshLayout by id, casts them, and stores them in the fragment's fields. unbind clears
 * them.
 */
package com.garrovia.ld.dahuangfeng.view.menu.jilu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrovia.ld.dahuangfeng.R;

public class TinCheJiLuFragment_ViewBinding<T extends TinCheJiLuFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TinCheJiLuFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.swLoading = Utils.findRequiredViewAsType(source, R.id.sw_loading, "field 'swLoading'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.rvList = null;
    target.swLoading = null;

    this.target = null;
  }
}
