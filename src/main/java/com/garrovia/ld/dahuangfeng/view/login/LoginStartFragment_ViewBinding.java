/*
 * Connects LoginStartFragment's annotated fields to views found under the given root view. Clicks
 * on the back layout and the login button are routed to the fragment's onClick. The constructor
 * fails at once if a required id is missing or has the wrong type, and unbind undoes every step.
 */
package com.garrovia.ld.dahuangfeng.view.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrovia.ld.dahuangfeng.R;
import com.garrovia.ld.dahuangfeng.widget.DragSeekBarView;

public class LoginStartFragment_ViewBinding<T extends LoginStartFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can still remove the click listeners after the target's fields have been
   * nulled.
   */
  private View layoutBackView;

  private View btnGoLoginView;

  @UiThread
  public LoginStartFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onClick'");
    target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", FrameLayout.class);
    layoutBackView = view;
    // A DebouncingOnClickListener drops clicks that follow too closely on one another, so a double
    // tap does not trigger onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_goLogin, "field 'btnGoLogin' and method 'onClick'");
    target.btnGoLogin = Utils.castView(view, R.id.btn_goLogin, "field 'btnGoLogin'", TextView.class);
    btnGoLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.barView = Utils.findRequiredViewAsType(source, R.id.bar_view, "field 'barView'", DragSeekBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutBack = null;
    target.editPhone = null;
    target.btnGoLogin = null;
    target.barView = null;

    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    btnGoLoginView.setOnClickListener(null);
    btnGoLoginView = null;

    this.target = null;
  }
}
