/*
 * Connects YanZhenActivity's barView field to R.id.bar_view, and nulls it again on unbind.
 */
package com.garrovia.ld.dahuangfeng.view.menu.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrovia.ld.dahuangfeng.R;
import com.garrovia.ld.dahuangfeng.widget.DragSeekBarView;

public class YanZhenActivity_ViewBinding<T extends YanZhenActivity> implements Unbinder {
  protected T target;

  @UiThread
  public YanZhenActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if bar_view is missing from the layout or is not a DragSeekBarView.
    target.barView = Utils.findRequiredViewAsType(source, R.id.bar_view, "field 'barView'", DragSeekBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.barView = null;

    this.target = null;
  }
}
