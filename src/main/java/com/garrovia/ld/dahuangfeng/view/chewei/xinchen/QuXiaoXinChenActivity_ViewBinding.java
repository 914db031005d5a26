/*
 * Binds rvList, editQita and tvQueding from the reason layout into QuXiaoXinChenActivity and
 * routes taps on tvQueding to the activity's no-argument onClick. unbind clears those fields and
 * the listener, and it throws if called a second time.
 */
package com.garrovia.ld.dahuangfeng.view.chewei.xinchen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrovia.ld.dahuangfeng.R;

public class QuXiaoXinChenActivity_ViewBinding<T extends QuXiaoXinChenActivity> implements Unbinder {
  protected T target;

  private View tvQuedingView;

  @UiThread
  public QuXiaoXinChenActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.editQita = Utils.findRequiredViewAsType(source, R.id.edit_qita, "field 'editQita'", EditText.class);
    // The clicked view is not passed on, because the activity's onClick takes no argument.
    view = Utils.findRequiredView(source, R.id.tv_queding, "field 'tvQueding' and method 'onClick'");
    target.tvQueding = Utils.castView(view, R.id.tv_queding, "field 'tvQueding'", TextView.class);
    tvQuedingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvList = null;
    target.editQita = null;
    target.tvQueding = null;

    // Detaching the listener drops the captured target reference from a view that may still be
    // alive.
    tvQuedingView.setOnClickListener(null);
    tvQuedingView = null;

    this.target = null;
  }
}
