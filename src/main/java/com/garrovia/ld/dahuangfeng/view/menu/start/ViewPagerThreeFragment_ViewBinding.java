/*
 * ButterKnife binding for the last guide page. The constructor finds the image view, stores it in
 * the fragment and routes its clicks to onClick. unbind undoes all of this and can run only once.
 */
package com.garrovia.ld.dahuangfeng.view.menu.start;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrovia.ld.dahuangfeng.R;

public class ViewPagerThreeFragment_ViewBinding<T extends ViewPagerThreeFragment> implements Unbinder {
  protected T target;

  private View imgGogogoView;

  @UiThread
  public ViewPagerThreeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is fetched as a plain View first, so the same reference can be cast for the field
    // and also kept in imgGogogoView for unbind.
    view = Utils.findRequiredView(source, R.id.img_gogogo, "field 'imgGogogo' and method 'onClick'");
    target.imgGogogo = Utils.castView(view, R.id.img_gogogo, "field 'imgGogogo'", ImageView.class);
    imgGogogoView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not call onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgGogogo = null;

    imgGogogoView.setOnClickListener(null);
    imgGogogoView = null;

    this.target = null;
  }
}
