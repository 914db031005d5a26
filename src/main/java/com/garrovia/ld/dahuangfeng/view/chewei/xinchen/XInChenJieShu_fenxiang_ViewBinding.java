/*
 * Binds the end-of-trip share screen. Each view field is looked up by id with a type check, and
 * the three clickable views also get a listener that forwards to the activity's onClick. Those
 * three views are kept in their own fields so unbind can remove the listeners and also null the
 * activity's fields. Lookups throw when a required view is missing, so the field names, ids and
 * layout must stay in step.
 */
package com.garrovia.ld.dahuangfeng.view.chewei.xinchen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrovia.ld.dahuangfeng.R;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

public class XInChenJieShu_fenxiang_ViewBinding<T extends XInChenJieShu_fenxiang> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach this view's listener; the other two view fields work the same
   * way.
   */
  private View imgDianhuaView;

  private View tvFenxiangView;

  private View tvGoJifenView;

  @UiThread
  public XInChenJieShu_fenxiang_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, cast into the field, stored, then
    // given its listener.
    View view;
    target.imgTouxiang = Utils.findRequiredViewAsType(source, R.id.img_touxiang, "field 'imgTouxiang'", ImageView.class);
    target.tvDianhua = Utils.findRequiredViewAsType(source, R.id.tv_dianhua, "field 'tvDianhua'", TextView.class);
    target.ratingPingfen = Utils.findRequiredViewAsType(source, R.id.rating_pingfen, "field 'ratingPingfen'", SimpleRatingBar.class);
    target.tvPingfen = Utils.findRequiredViewAsType(source, R.id.tv_pingfen, "field 'tvPingfen'", TextView.class);
    target.tvDizhi = Utils.findRequiredViewAsType(source, R.id.tv_dizhi, "field 'tvDizhi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_dianhua, "field 'imgDianhua' and method 'onClick'");
    // castView checks the type of the view already found, so one lookup serves both the field and
    // the listener.
    target.imgDianhua = Utils.castView(view, R.id.img_dianhua, "field 'imgDianhua'", ImageView.class);
    imgDianhuaView = view;
    // DebouncingOnClickListener ignores repeat clicks in quick succession, so a double tap starts
    // the dial, share or points action only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvRes = Utils.findRequiredViewAsType(source, R.id.tv_res, "field 'tvRes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_fenxiang, "field 'tvFenxiang' and method 'onClick'");
    target.tvFenxiang = Utils.castView(view, R.id.tv_fenxiang, "field 'tvFenxiang'", TextView.class);
    tvFenxiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goJifen, "field 'tvGoJifen' and method 'onClick'");
    target.tvGoJifen = Utils.castView(view, R.id.tv_goJifen, "field 'tvGoJifen'", TextView.class);
    tvGoJifenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'loadingProgress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails on a second call, because target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgTouxiang = null;
    target.tvDianhua = null;
    target.ratingPingfen = null;
    target.tvPingfen = null;
    target.tvDizhi = null;
    target.imgDianhua = null;
    target.tvRes = null;
    target.tvFenxiang = null;
    target.tvGoJifen = null;
    target.loadingProgress = null;

    // Listeners are removed before the view references are dropped. A leftover listener would
    // still call onClick on the old target through its captured reference.
    imgDianhuaView.setOnClickListener(null);
    imgDianhuaView = null;
    tvFenxiangView.setOnClickListener(null);
    tvFenxiangView = null;
    tvGoJifenView.setOnClickListener(null);
    tvGoJifenView = null;

    this.target = null;
  }
}
