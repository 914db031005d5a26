/*
 * Butter Knife binder for JiLuActivity. It binds only the ViewPager, because the tab strip and bar
 * buttons are looked up by hand in initViews.
 */
package com.garrovia.ld.dahuangfeng.view.menu.jilu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrovia.ld.dahuangfeng.R;

public class JiLuActivity_ViewBinding<T extends JiLuActivity> implements Unbinder {
  protected T target;

  @UiThread
  public JiLuActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.viewPaterBar = Utils.findRequiredViewAsType(source, R.id.viewPater_bar, "field 'viewPaterBar'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind, which finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.viewPaterBar = null;

    this.target = null;
  }
}
