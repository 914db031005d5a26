/*
 * Connects the navigation screen's layout to DaoHangActivity. The constructor looks up twenty
 * views under source and stores each one in the matching field of the target activity. Four of
 * them (layoutJiantou, imgStart, imgDianhua and tvQuxiaoOrBangZhu) are wired to the activity's
 * single onClick(View), which receives the clicked view. unbind reverses all of this and may run
 * only once; afterwards every one of those activity fields is null.
 */
package com.garrovia.ld.dahuangfeng.view.chewei.xinchen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.view.NextTurnTipView;
import com.garrovia.ld.dahuangfeng.R;
import com.garrovia.ld.dahuangfeng.widget.DragSeekBarView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

public class DaoHangActivity_ViewBinding<T extends DaoHangActivity> implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * The four *View fields keep the raw clickable views, so unbind can still detach their listeners
   * after the target's typed fields have been cleared.
   */
  private View layoutJiantouView;

  private View imgStartView;

  private View imgDianhuaView;

  private View tvQuxiaoOrBangZhuView;

  @UiThread
  public DaoHangActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.naviView = Utils.findRequiredViewAsType(source, R.id.navi_view, "field 'naviView'", AMapNaviView.class);
    target.imgJiantou = Utils.findRequiredViewAsType(source, R.id.img_jiantou, "field 'imgJiantou'", ImageView.class);
    // Clickable views are fetched untyped first and then cast into the field. The same reference
    // receives the listener and is remembered for unbind.
    view = Utils.findRequiredView(source, R.id.layout_jiantou, "field 'layoutJiantou' and method 'onClick'");
    target.layoutJiantou = Utils.castView(view, R.id.layout_jiantou, "field 'layoutJiantou'", FrameLayout.class);
    layoutJiantouView = view;
    // DebouncingOnClickListener suppresses rapid repeat taps, so a quick double tap produces one
    // onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutTime = Utils.findRequiredViewAsType(source, R.id.layout_time, "field 'layoutTime'", FrameLayout.class);
    target.layoutUserData = Utils.findRequiredViewAsType(source, R.id.layout_userData, "field 'layoutUserData'", LinearLayout.class);
    target.myDirectionView = Utils.findRequiredViewAsType(source, R.id.myDirectionView, "field 'myDirectionView'", NextTurnTipView.class);
    target.tvJuli = Utils.findRequiredViewAsType(source, R.id.tv_juli, "field 'tvJuli'", TextView.class);
    target.tvLukou = Utils.findRequiredViewAsType(source, R.id.tv_lukou, "field 'tvLukou'", TextView.class);
    // img_Start is the only id here with a capital letter, and it has to match the layout id
    // exactly.
    view = Utils.findRequiredView(source, R.id.img_Start, "field 'imgStart' and method 'onClick'");
    target.imgStart = Utils.castView(view, R.id.img_Start, "field 'imgStart'", ImageView.class);
    imgStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgTouxiang = Utils.findRequiredViewAsType(source, R.id.img_touxiang, "field 'imgTouxiang'", ImageView.class);
    target.tvDianhua = Utils.findRequiredViewAsType(source, R.id.tv_dianhua, "field 'tvDianhua'", TextView.class);
    target.ratingPingfen = Utils.findRequiredViewAsType(source, R.id.rating_pingfen, "field 'ratingPingfen'", SimpleRatingBar.class);
    target.tvPingfen = Utils.findRequiredViewAsType(source, R.id.tv_pingfen, "field 'tvPingfen'", TextView.class);
    target.tvDizhi = Utils.findRequiredViewAsType(source, R.id.tv_dizhi, "field 'tvDizhi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_dianhua, "field 'imgDianhua' and method 'onClick'");
    target.imgDianhua = Utils.castView(view, R.id.img_dianhua, "field 'imgDianhua'", ImageView.class);
    imgDianhuaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two countdown views are bound separately, and neither gets a listener.
    target.timeDaojishi1 = Utils.findRequiredViewAsType(source, R.id.time_daojishi1, "field 'timeDaojishi1'", CountdownView.class);
    target.timeDaojishi2 = Utils.findRequiredViewAsType(source, R.id.time_daojishi2, "field 'timeDaojishi2'", CountdownView.class);
    view = Utils.findRequiredView(source, R.id.tv_quxiaoOrBangZhu, "field 'tvQuxiaoOrBangZhu' and method 'onClick'");
    target.tvQuxiaoOrBangZhu = Utils.castView(view, R.id.tv_quxiaoOrBangZhu, "field 'tvQuxiaoOrBangZhu'", TextView.class);
    tvQuxiaoOrBangZhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.dragSb = Utils.findRequiredViewAsType(source, R.id.drag_sb, "field 'dragSb'", DragSeekBarView.class);
    target.layoutShijian1 = Utils.findRequiredViewAsType(source, R.id.layout_shijian1, "field 'layoutShijian1'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of quietly nulling fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.naviView = null;
    target.imgJiantou = null;
    target.layoutJiantou = null;
    target.layoutTime = null;
    target.layoutUserData = null;
    target.myDirectionView = null;
    target.tvJuli = null;
    target.tvLukou = null;
    target.imgStart = null;
    target.imgTouxiang = null;
    target.tvDianhua = null;
    target.ratingPingfen = null;
    target.tvPingfen = null;
    target.tvDizhi = null;
    target.imgDianhua = null;
    target.timeDaojishi1 = null;
    target.timeDaojishi2 = null;
    target.tvQuxiaoOrBangZhu = null;
    target.dragSb = null;
    target.layoutShijian1 = null;

    // Detaching the listeners stops the views from referencing the activity through the anonymous
    // classes, which capture target.
    layoutJiantouView.setOnClickListener(null);
    layoutJiantouView = null;
    imgStartView.setOnClickListener(null);
    imgStartView = null;
    imgDianhuaView.setOnClickListener(null);
    imgDianhuaView = null;
    tvQuxiaoOrBangZhuView.setOnClickListener(null);
    tvQuxiaoOrBangZhuView = null;

    // Clearing target last marks this binding as spent for the guard above.
    this.target = null;
  }
}
