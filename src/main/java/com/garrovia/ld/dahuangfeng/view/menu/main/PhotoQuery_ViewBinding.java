/*
 * Binds PhotoQuery's position label and photo ViewPager from the source hierarchy by id, failing
 * if either is missing or of the wrong type. unbind nulls both fields and then target, so calling
 * it twice throws. No click listeners are attached, so nothing else needs releasing.
 */
package com.garrovia.ld.dahuangfeng.view.menu.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrovia.ld.dahuangfeng.R;

public class PhotoQuery_ViewBinding<T extends PhotoQuery> implements Unbinder {
  protected T target;

  @UiThread
  public PhotoQuery_ViewBinding(T target, View source) {
    this.target = target;

    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.pagerPhoto = Utils.findRequiredViewAsType(source, R.id.pager_photo, "field 'pagerPhoto'", ViewPager.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPosition = null;
    target.pagerPhoto = null;

    this.target = null;
  }
}
