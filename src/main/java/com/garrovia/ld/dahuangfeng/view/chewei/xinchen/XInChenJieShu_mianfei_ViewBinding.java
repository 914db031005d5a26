/*
 * Binds the views of an inflated layout to fields of the XInChenJieShu_mianfei target and routes
 * taps on four of them to that target's one onClick method. The constructor looks up every view by
 * id, assigns it to the matching target field and, for the clickable ones, keeps the view in a
 * private field and attaches a debouncing listener. unbind reverses all of this: it nulls the
 * target's fields, detaches the four listeners and drops the target, and it can run only once.
 */
package com.garrovia.ld.dahuangfeng.view.chewei.xinchen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrovia.ld.dahuangfeng.R;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

public class XInChenJieShu_mianfei_ViewBinding<T extends XInChenJieShu_mianfei> implements Unbinder {
  /**
   * Holds the bound screen until unbind; once it is null, the binding counts as cleared and a
   * second unbind throws.
   */
  protected T target;

  /**
   * Each clickable view is kept here only so that unbind can remove its listener later; the
   * target's own field is nulled separately.
   */
  private View dianhuaView;

  private View fenxiangView;

  private View gojifenView;

  private View btnView;

  @UiThread
  public XInChenJieShu_mianfei_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at once if the id is absent from source or the view is not of
    // the given class; the quoted text names the field in that error.
    target.imgTouxiang = Utils.findRequiredViewAsType(source, R.id.img_touxiang, "field 'imgTouxiang'", ImageView.class);
    target.tvDianhua = Utils.findRequiredViewAsType(source, R.id.tv_dianhua, "field 'tvDianhua'", TextView.class);
    target.ratingPingfen = Utils.findRequiredViewAsType(source, R.id.rating_pingfen, "field 'ratingPingfen'", SimpleRatingBar.class);
    target.tvPingfen = Utils.findRequiredViewAsType(source, R.id.tv_pingfen, "field 'tvPingfen'", TextView.class);
    target.tvDizhi = Utils.findRequiredViewAsType(source, R.id.tv_dizhi, "field 'tvDizhi'", TextView.class);
    // The view is looked up and cast in two steps because the same view both fills a field and
    // carries a click listener, which is why the description names the field and the method.
    view = Utils.findRequiredView(source, R.id.img_dianhua, "field 'imgDianhua' and method 'onClick'");
    target.imgDianhua = Utils.castView(view, R.id.img_dianhua, "field 'imgDianhua'", ImageView.class);
    dianhuaView = view;
    // The debouncing listener drops a repeat tap that arrives before the first one is handled, so
    // one quick double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All four listeners call the same onClick, so the target must tell the views apart by the
        // clicked view's id.
        target.onClick(clickedView);
      }
    });
    target.tvRes = Utils.findRequiredViewAsType(source, R.id.tv_res, "field 'tvRes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_fenxiang, "field 'tvFenxiang' and method 'onClick'");
    target.tvFenxiang = Utils.castView(view, R.id.tv_fenxiang, "field 'tvFenxiang'", TextView.class);
    fenxiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goJifen, "field 'tvGoJifen' and method 'onClick'");
    target.tvGoJifen = Utils.castView(view, R.id.tv_goJifen, "field 'tvGoJifen'", TextView.class);
    gojifenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
    target.imgShu = Utils.findRequiredViewAsType(source, R.id.img_shu, "field 'imgShu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onClick'");
    target.tvBtn = Utils.castView(view, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.layoutBtnType = Utils.findRequiredViewAsType(source, R.id.layout_btn_type, "field 'layoutBtnType'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Checking the target first makes a second unbind fail with a clear message rather than a
    // NullPointerException on the nulled view fields.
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
    target.imgType = null;
    target.imgShu = null;
    target.tvBtn = null;
    target.layoutBtnType = null;

    // Each anonymous listener captures the target, so it is removed here; otherwise a view that
    // outlives the screen would still reach it.
    dianhuaView.setOnClickListener(null);
    dianhuaView = null;
    fenxiangView.setOnClickListener(null);
    fenxiangView = null;
    gojifenView.setOnClickListener(null);
    gojifenView = null;
    btnView.setOnClickListener(null);
    btnView = null;

    // The target is cleared last, after every field and listener, so the check above only passes
    // while the cleanup has not yet happened.
    this.target = null;
  }
}
