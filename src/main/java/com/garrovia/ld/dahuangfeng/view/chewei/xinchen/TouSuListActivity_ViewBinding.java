/*
 * Binds the activity's rvShangping field to the rv_shangping view in the given source and throws
 * if the layout lacks it. unbind nulls that field and the target, so a second unbind throws.
 */
package com.garrovia.ld.dahuangfeng.view.chewei.xinchen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrovia.ld.dahuangfeng.R;

public class TouSuListActivity_ViewBinding<T extends TouSuListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TouSuListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rvShangping = Utils.findRequiredViewAsType(source, R.id.rv_shangping, "field 'rvShangping'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvShangping = null;

    this.target = null;
  }
}
