/*
 * Binds the H5Activity progress bar and web view to their layout ids when constructed, throwing if
 * either is absent or of the wrong type, and nulls both fields on unbind.
 */
package com.garrovia.ld.dahuangfeng.view.menu.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrovia.ld.dahuangfeng.R;

public class H5Activity_ViewBinding<T extends H5Activity> implements Unbinder {
  protected T target;

  @UiThread
  public H5Activity_ViewBinding(T target, View source) {
    this.target = target;

    target.progressBarSum = Utils.findRequiredViewAsType(source, R.id.progressBar_sum, "field 'progressBarSum'", ProgressBar.class);
    target.webWebview = Utils.findRequiredViewAsType(source, R.id.web_webview, "field 'webWebview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.progressBarSum = null;
    target.webWebview = null;

    this.target = null;
  }
}
