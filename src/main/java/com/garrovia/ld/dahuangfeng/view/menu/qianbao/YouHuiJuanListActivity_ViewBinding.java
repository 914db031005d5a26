/*
 * Fills YouHuiJuanListActivity's list and refresh-layout fields from the root view and clears them
 * on unbind. No click listeners are set, so no views are kept besides the target.
 */
package com.garrovia.ld.dahuangfeng.view.menu.qianbao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrovia.ld.dahuangfeng.R;

public class YouHuiJuanListActivity_ViewBinding<T extends YouHuiJuanListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public YouHuiJuanListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rvYouhuijuan = Utils.findRequiredViewAsType(source, R.id.rv_youhuijuan, "field 'rvYouhuijuan'", RecyclerView.class);
    target.swLoading = Utils.findRequiredViewAsType(source, R.id.sw_loading, "field 'swLoading'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of doing nothing silently, and the target reference is
    // dropped last so this check holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvYouhuijuan = null;
    target.swLoading = null;

    this.target = null;
  }
}
