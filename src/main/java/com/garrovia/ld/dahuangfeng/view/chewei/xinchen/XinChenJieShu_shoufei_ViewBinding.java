/*
 * Binds the paid rating screen's layout to the XinChenJieShu_shoufei fields and routes taps on
 * layout_back and tv_queding to its single onClick. The constructor fills six view fields and
 * keeps both clickable views so that unbind can later null the fields, remove the two listeners
 * and drop the target.
 */
package com.garrovia.ld.dahuangfeng.view.chewei.xinchen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrovia.ld.dahuangfeng.R;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

public class XinChenJieShu_shoufei_ViewBinding<T extends XinChenJieShu_shoufei> implements Unbinder {
  /**
   * Set to null at the end of unbind; the check at the start of unbind relies on this to refuse a
   * second call.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the back area's listener.
   */
  private View layoutBackView;

  private View queDingView;

  @UiThread
  public XinChenJieShu_shoufei_ViewBinding(final T target, View source) {
    this.target = target;

    // The back area is both a field and a click source, so it is looked up once, cast to
    // FrameLayout and kept in layoutBackView.
    View view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onClick'");
    target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", FrameLayout.class);
    layoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Both listeners call the same onClick, which chooses between going back and submitting by
        // the clicked view's id.
        target.onClick(clickedView);
      }
    });
    target.imgTouxiang = Utils.findRequiredViewAsType(source, R.id.img_touxiang, "field 'imgTouxiang'", ImageView.class);
    target.ratingPingfen = Utils.findRequiredViewAsType(source, R.id.rating_pingfen, "field 'ratingPingfen'", SimpleRatingBar.class);
    target.tvFenshu = Utils.findRequiredViewAsType(source, R.id.tv_fenshu, "field 'tvFenshu'", TextView.class);
    target.editQita = Utils.findRequiredViewAsType(source, R.id.edit_qita, "field 'editQita'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_queding, "field 'tvQueding' and method 'onClick'");
    target.tvQueding = Utils.castView(view, R.id.tv_queding, "field 'tvQueding'", TextView.class);
    queDingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, before it can touch the listener fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutBack = null;
    target.imgTouxiang = null;
    target.ratingPingfen = null;
    target.tvFenshu = null;
    target.editQita = null;
    target.tvQueding = null;

    // Both listeners capture the target, so each is removed before its view reference is dropped.
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    queDingView.setOnClickListener(null);
    queDingView = null;

    this.target = null;
  }
}
