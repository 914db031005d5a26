/*
 * Looks up the three rows of WoDeQianBaoActivity in the given root view, stores them in the
 * activity's fields and routes every click on them to target.onClick(View). The constructor and
 * unbind work as a pair: unbind clears the fields and listeners, and it may run only once.
 */
package com.garrovia.ld.dahuangfeng.view.menu.qianbao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrovia.ld.dahuangfeng.R;

public class WoDeQianBaoActivity_ViewBinding<T extends WoDeQianBaoActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the target's fields so that unbind can still reach the views and remove their
   * listeners after those fields are nulled.
   */
  private View yueView;
  private View jifenView;
  private View youhuijuanView;

  @UiThread
  public WoDeQianBaoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent and uses the description string to name the
    // field and method in the error.
    view = Utils.findRequiredView(source, R.id.layout_yue, "field 'layoutYue' and method 'onClick'");
    target.layoutYue = Utils.castView(view, R.id.layout_yue, "field 'layoutYue'", LinearLayout.class);
    yueView = view;
    // DebouncingOnClickListener drops a rapid repeat click, so a double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_jifen, "field 'layoutJifen' and method 'onClick'");
    target.layoutJifen = Utils.castView(view, R.id.layout_jifen, "field 'layoutJifen'", LinearLayout.class);
    jifenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_youhuijuan, "field 'layoutYouhuijuan' and method 'onClick'");
    target.layoutYouhuijuan = Utils.castView(view, R.id.layout_youhuijuan, "field 'layoutYouhuijuan'", LinearLayout.class);
    youhuijuanView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutYue = null;
    target.layoutJifen = null;
    target.layoutYouhuijuan = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer hold the activity.
    yueView.setOnClickListener(null);
    yueView = null;
    jifenView.setOnClickListener(null);
    jifenView = null;
    youhuijuanView.setOnClickListener(null);
    youhuijuanView = null;

    this.target = null;
  }
}
