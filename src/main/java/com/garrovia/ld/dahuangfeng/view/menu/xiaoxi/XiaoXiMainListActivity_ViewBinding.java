/*
 * ButterKnife binder that finds the RecyclerView and SwipeRefreshLayout by id in the source view
 * and assigns them to the activity's fields. unbind sets both fields back to null and drops the
 * target.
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

public class XiaoXiMainListActivity_ViewBinding<T extends XiaoXiMainListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public XiaoXiMainListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.swLoading = Utils.findRequiredViewAsType(source, R.id.sw_loading, "field 'swLoading'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is cleared at the end of unbind, a second call is caught here and throws
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvList = null;
    target.swLoading = null;

    this.target = null;
  }
}
