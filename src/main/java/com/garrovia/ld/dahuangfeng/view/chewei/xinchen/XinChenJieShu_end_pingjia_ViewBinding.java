/*
 * Binds the rating screen's layout to the XinChenJieShu_end_pingjia fields and routes taps on
 * tv_queding to its onClick. The constructor fills the five view fields and keeps the clickable
 * view so that unbind can detach its listener, null the fields and drop the target.
 */
package com.garrovia.ld.dahuangfeng.view.chewei.xinchen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrovia.ld.dahuangfeng.R;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

public class XinChenJieShu_end_pingjia_ViewBinding<T extends XinChenJieShu_end_pingjia> implements Unbinder {
  /**
   * Set to null by unbind; the null check there stops the binding from being cleared twice.
   */
  protected T target;

  private View queDingView;

  @UiThread
  public XinChenJieShu_end_pingjia_ViewBinding(final T target, View source) {
    this.target = target;

    target.imgTouxiang = Utils.findRequiredViewAsType(source, R.id.img_touxiang, "field 'imgTouxiang'", ImageView.class);
    target.ratingPingfen = Utils.findRequiredViewAsType(source, R.id.rating_pingfen, "field 'ratingPingfen'", SimpleRatingBar.class);
    target.tvFenshu = Utils.findRequiredViewAsType(source, R.id.tv_fenshu, "field 'tvFenshu'", TextView.class);
    target.editQita = Utils.findRequiredViewAsType(source, R.id.edit_qita, "field 'editQita'", EditText.class);
    // This view is both a field and a click source, so it is found once and then cast, and the
    // view is kept in queDingView.
    View view = Utils.findRequiredView(source, R.id.tv_queding, "field 'tvQueding' and method 'onClick'");
    target.tvQueding = Utils.castView(view, R.id.tv_queding, "field 'tvQueding'", TextView.class);
    queDingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The target's onClick switches on the view id, so it only acts on tv_queding.
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here rather than failing later on the nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgTouxiang = null;
    target.ratingPingfen = null;
    target.tvFenshu = null;
    target.editQita = null;
    target.tvQueding = null;

    // The listener captures the target, so it is removed before the reference is dropped.
    queDingView.setOnClickListener(null);
    queDingView = null;

    this.target = null;
  }
}
