/*
 * ButterKnife binding for the bind-new-phone screen. It fills the number and code inputs plus the
 * two buttons. Clicks on both buttons go to the same onClick(View), which switches on the clicked
 * view's id. unbind clears every field and detaches both listeners.
 */
package com.garrovia.ld.dahuangfeng.view.menu.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrovia.ld.dahuangfeng.R;

public class GaiShouJiActivity_ViewBinding<T extends GaiShouJiActivity> implements Unbinder {
  protected T target;

  private View tvYangZhenMaView;
  private View tvQuedingView;

  @UiThread
  public GaiShouJiActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.editShoujihao = Utils.findRequiredViewAsType(source, R.id.edit_shoujihao, "field 'editShoujihao'", EditText.class);
    View view;
    // The local view variable is reused for both buttons, so each button is saved in its own field
    // right after lookup for unbind to detach later.
    view = Utils.findRequiredView(source, R.id.tv_yangZhenMa, "field 'tvYangZhenMa' and method 'onClick'");
    target.tvYangZhenMa = Utils.castView(view, R.id.tv_yangZhenMa, "field 'tvYangZhenMa'", TextView.class);
    tvYangZhenMaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on so onClick can tell this button from tv_queding by id.
        target.onClick(p0);
      }
    });
    target.editYanzhenma = Utils.findRequiredViewAsType(source, R.id.edit_yanzhenma, "field 'editYanzhenma'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_queding, "field 'tvQueding' and method 'onClick'");
    target.tvQueding = Utils.castView(view, R.id.tv_queding, "field 'tvQueding'", TextView.class);
    tvQuedingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editShoujihao = null;
    target.tvYangZhenMa = null;
    target.editYanzhenma = null;
    target.tvQueding = null;

    tvYangZhenMaView.setOnClickListener(null);
    tvYangZhenMaView = null;
    tvQuedingView.setOnClickListener(null);
    tvQuedingView = null;

    this.target = null;
  }
}
