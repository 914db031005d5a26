/*
 * Fills WoDeYuEActivity's balance text, record list, withdraw button and refresh layout from the
 * root view, and routes clicks on the button to the no-argument target.onClick(). unbind may run
 * only once; it nulls the four fields and removes the button's listener.
 */
package com.garrovia.ld.dahuangfeng.view.menu.qianbao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrovia.ld.dahuangfeng.R;

public class WoDeYuEActivity_ViewBinding<T extends WoDeYuEActivity> implements Unbinder {
  protected T target;

  /**
   * Only the button gets a listener, so it is the only view kept here for unbind to detach.
   */
  private View tixianView;

  @UiThread
  public WoDeYuEActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not of the given class.
    target.tvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
    target.rvYue = Utils.findRequiredViewAsType(source, R.id.rv_yue, "field 'rvYue'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.tv_tixian, "field 'tvTixian' and method 'onClick'");
    target.tvTixian = Utils.castView(view, R.id.tv_tixian, "field 'tvTixian'", TextView.class);
    tixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.swLoading = Utils.findRequiredViewAsType(source, R.id.sw_loading, "field 'swLoading'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvYue = null;
    target.rvYue = null;
    target.tvTixian = null;
    target.swLoading = null;

    tixianView.setOnClickListener(null);
    tixianView = null;

    this.target = null;
  }
}
