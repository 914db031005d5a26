/*
 * Connects FaBuXieYiActivity's four view fields to the inflated layout and routes debounced clicks
 * on the confirm button to its onClick. The constructor looks up each view by id and throws if one
 * is absent or has the wrong type. unbind reverses this by nulling the fields and removing the
 * listener; because target is cleared at the end, a second unbind throws.
 */
package com.garrovia.ld.dahuangfeng.view.chewei.fabu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrovia.ld.dahuangfeng.R;

public class FaBuXieYiActivity_ViewBinding<T extends FaBuXieYiActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can still detach the click listener after target.btnXieyi has been nulled.
   */
  private View viewBtnXieyi;

  @UiThread
  public FaBuXieYiActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.webWebview = Utils.findRequiredViewAsType(source, R.id.web_webview, "field 'webWebview'", WebView.class);
    target.cbXieyi = Utils.findRequiredViewAsType(source, R.id.cb_xieyi, "field 'cbXieyi'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_xieyi, "field 'btnXieyi' and method 'onClick'");
    target.btnXieyi = Utils.castView(view, R.id.btn_xieyi, "field 'btnXieyi'", TextView.class);
    viewBtnXieyi = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so one quick
    // double tap opens the form only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.progressBarSum = Utils.findRequiredViewAsType(source, R.id.progressBar_sum, "field 'progressBarSum'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webWebview = null;
    target.cbXieyi = null;
    target.btnXieyi = null;
    target.progressBarSum = null;

    viewBtnXieyi.setOnClickListener(null);
    viewBtnXieyi = null;

    this.target = null;
  }
}
