/*
 * ButterKnife binding for the change-password screen. It fills the two password fields and the
 * confirm button and wires that button's clicks to onClick. unbind clears the fields and detaches
 * the listener.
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

public class GaiMiMaActivity_ViewBinding<T extends GaiMiMaActivity> implements Unbinder {
  protected T target;

  private View tvQuedingView;

  @UiThread
  public GaiMiMaActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.editMima1 = Utils.findRequiredViewAsType(source, R.id.edit_mima1, "field 'editMima1'", EditText.class);
    target.editMima2 = Utils.findRequiredViewAsType(source, R.id.edit_mima2, "field 'editMima2'", EditText.class);
    View view;
    // Found as a plain View first, so one reference can both be cast for the field and be kept in
    // tvQuedingView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_queding, "field 'tvQueding' and method 'onClick'");
    target.tvQueding = Utils.castView(view, R.id.tv_queding, "field 'tvQueding'", TextView.class);
    tvQuedingView = view;
    // Debounced, so rapid repeat taps are dropped rather than each calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editMima1 = null;
    target.editMima2 = null;
    target.tvQueding = null;

    tvQuedingView.setOnClickListener(null);
    tvQuedingView = null;

    this.target = null;
  }
}
