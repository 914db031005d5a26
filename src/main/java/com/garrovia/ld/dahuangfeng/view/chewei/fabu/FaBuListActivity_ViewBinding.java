/*
 * Binds FaBuListActivity's rvFabu field to the rv_fabu view and clears it on unbind, which may run
 * only once; a second call throws because target is already null.
 */
package com.garrovia.ld.dahuangfeng.view.chewei.fabu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrovia.ld.dahuangfeng.R;

public class FaBuListActivity_ViewBinding<T extends FaBuListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FaBuListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rvFabu = Utils.findRequiredViewAsType(source, R.id.rv_fabu, "field 'rvFabu'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvFabu = null;

    this.target = null;
  }
}
