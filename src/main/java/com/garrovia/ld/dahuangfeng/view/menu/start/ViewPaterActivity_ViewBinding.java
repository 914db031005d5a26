/*
 * ButterKnife binding that fills the guide activity's pager and indicator fields from its layout
 * and clears them on unbind; no click handlers are involved.
 */
package com.garrovia.ld.dahuangfeng.view.menu.start;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrovia.ld.dahuangfeng.R;
import com.garrovia.ld.dahuangfeng.widget.CircleIndicator;

public class ViewPaterActivity_ViewBinding<T extends ViewPaterActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ViewPaterActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the layout lacks the id or the view has
    // another type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since target is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.indicator = null;

    this.target = null;
  }
}
