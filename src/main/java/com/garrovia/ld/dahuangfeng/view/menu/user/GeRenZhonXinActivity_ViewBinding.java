/*
 * ButterKnife binding for the personal-center menu. Each of the three rows is looked up, stored in
 * the activity and given a debounced listener that forwards the click to onClick(View). The row
 * views are also kept here so unbind can clear the activity's fields and remove every listener.
 */
package com.garrovia.ld.dahuangfeng.view.menu.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrovia.ld.dahuangfeng.R;

public class GeRenZhonXinActivity_ViewBinding<T extends GeRenZhonXinActivity> implements Unbinder {
  protected T target;

  private View layoutYongHuZhiLanView;
  private View layoutXiuGaiMiMaView;
  private View layoutXiuGaiShouJiView;

  @UiThread
  public GeRenZhonXinActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each row follows the same steps: find it or fail with the quoted names, cast it to
    // LinearLayout, keep the view for unbind, then attach the listener.
    view = Utils.findRequiredView(source, R.id.layout_yongHuZhiLan, "field 'layoutYongHuZhiLan' and method 'onClick'");
    target.layoutYongHuZhiLan = Utils.castView(view, R.id.layout_yongHuZhiLan, "field 'layoutYongHuZhiLan'", LinearLayout.class);
    layoutYongHuZhiLanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwarding the view lets one onClick serve all three rows by switching on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_XiuGaiMiMa, "field 'layoutXiuGaiMiMa' and method 'onClick'");
    target.layoutXiuGaiMiMa = Utils.castView(view, R.id.layout_XiuGaiMiMa, "field 'layoutXiuGaiMiMa'", LinearLayout.class);
    layoutXiuGaiMiMaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_XiuGaiShouJi, "field 'layoutXiuGaiShouJi' and method 'onClick'");
    target.layoutXiuGaiShouJi = Utils.castView(view, R.id.layout_XiuGaiShouJi, "field 'layoutXiuGaiShouJi'", LinearLayout.class);
    layoutXiuGaiShouJiView = view;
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
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutYongHuZhiLan = null;
    target.layoutXiuGaiMiMa = null;
    target.layoutXiuGaiShouJi = null;

    // Listeners are removed so the row views no longer call into the activity after unbinding.
    layoutYongHuZhiLanView.setOnClickListener(null);
    layoutYongHuZhiLanView = null;
    layoutXiuGaiMiMaView.setOnClickListener(null);
    layoutXiuGaiMiMaView = null;
    layoutXiuGaiShouJiView.setOnClickListener(null);
    layoutXiuGaiShouJiView = null;

    this.target = null;
  }
}
