/*
 * Binds the CheWeiQuanFragment web view and swipe layout to their layout ids through ButterKnife
 * when constructed. It fails fast if either view is missing or of the wrong type. On unbind it
 * clears both fields, so the fragment no longer holds the views.
 */
package com.garrovia.ld.dahuangfeng.view.menu.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrovia.ld.dahuangfeng.R;

public class CheWeiQuanFragment_ViewBinding<T extends CheWeiQuanFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CheWeiQuanFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.webWebview = Utils.findRequiredViewAsType(source, R.id.web_webview, "field 'webWebview'", WebView.class);
    target.swLoading = Utils.findRequiredViewAsType(source, R.id.sw_loading, "field 'swLoading'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webWebview = null;
    target.swLoading = null;

    this.target = null;
  }
}
