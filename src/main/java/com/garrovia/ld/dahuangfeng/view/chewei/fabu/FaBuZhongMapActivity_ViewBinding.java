/*
 * Binds the activity's view fields and click handlers to views found inside a source view, and
 * clears them again. The constructor looks up each required view by id and casts it to the field's
 * type. The four clickable views get debouncing listeners that forward to the activity's single
 * onClick. These views are also kept in fields so unbind can detach their listeners. unbind nulls
 * every field and works once; a second call throws.
 */
package com.garrovia.ld.dahuangfeng.view.chewei.fabu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.amap.api.maps.MapView;
import com.garrovia.ld.dahuangfeng.R;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

public class FaBuZhongMapActivity_ViewBinding<T extends FaBuZhongMapActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Each of these four view fields is kept only so unbind can remove that view's click listener.
   */
  private View imgDianhuaView;

  private View tvQuxiaoView;

  private View tvBangzhuView;

  private View tvTixingView;

  @UiThread
  public FaBuZhongMapActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type; the string
    // names the field in that error.
    target.mapviewMain = Utils.findRequiredViewAsType(source, R.id.mapview_main, "field 'mapviewMain'", MapView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.time_view, "field 'timeView'", CountdownView.class);
    target.layoutTime = Utils.findRequiredViewAsType(source, R.id.layout_time, "field 'layoutTime'", LinearLayout.class);
    target.tvResTime = Utils.findRequiredViewAsType(source, R.id.tv_resTime, "field 'tvResTime'", TextView.class);
    target.layoutResTime = Utils.findRequiredViewAsType(source, R.id.layout_resTime, "field 'layoutResTime'", LinearLayout.class);
    target.imgTouxiang = Utils.findRequiredViewAsType(source, R.id.img_touxiang, "field 'imgTouxiang'", ImageView.class);
    target.tvChepai = Utils.findRequiredViewAsType(source, R.id.tv_chepai, "field 'tvChepai'", TextView.class);
    target.ratingPingfen = Utils.findRequiredViewAsType(source, R.id.rating_pingfen, "field 'ratingPingfen'", SimpleRatingBar.class);
    target.tvPingfen = Utils.findRequiredViewAsType(source, R.id.tv_pingfen, "field 'tvPingfen'", TextView.class);
    target.tvNicheng = Utils.findRequiredViewAsType(source, R.id.tv_nicheng, "field 'tvNicheng'", TextView.class);
    // Clickable views are found first as a plain View and then cast, so the same object can hold
    // the listener and be cleared in unbind.
    view = Utils.findRequiredView(source, R.id.img_dianhua, "field 'imgDianhua' and method 'onClick'");
    target.imgDianhua = Utils.castView(view, R.id.img_dianhua, "field 'imgDianhua'", ImageView.class);
    imgDianhuaView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding. The activity's
    // onClick tells the four views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quxiao, "field 'tvQuxiao' and method 'onClick'");
    target.tvQuxiao = Utils.castView(view, R.id.tv_quxiao, "field 'tvQuxiao'", TextView.class);
    tvQuxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bangzhu, "field 'tvBangzhu' and method 'onClick'");
    target.tvBangzhu = Utils.castView(view, R.id.tv_bangzhu, "field 'tvBangzhu'", TextView.class);
    tvBangzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tixing, "field 'tvTixing' and method 'onClick'");
    target.tvTixing = Utils.castView(view, R.id.tv_tixing, "field 'tvTixing'", TextView.class);
    tvTixingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutChezhu = Utils.findRequiredViewAsType(source, R.id.layout_chezhu, "field 'layoutChezhu'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mapviewMain = null;
    target.timeView = null;
    target.layoutTime = null;
    target.tvResTime = null;
    target.layoutResTime = null;
    target.imgTouxiang = null;
    target.tvChepai = null;
    target.ratingPingfen = null;
    target.tvPingfen = null;
    target.tvNicheng = null;
    target.imgDianhua = null;
    target.tvQuxiao = null;
    target.tvBangzhu = null;
    target.tvTixing = null;
    target.layoutChezhu = null;

    // The anonymous listeners hold the activity through target, so they are removed from the views
    // before the references are dropped.
    imgDianhuaView.setOnClickListener(null);
    imgDianhuaView = null;
    tvQuxiaoView.setOnClickListener(null);
    tvQuxiaoView = null;
    tvBangzhuView.setOnClickListener(null);
    tvBangzhuView = null;
    tvTixingView.setOnClickListener(null);
    tvTixingView = null;

    this.target = null;
  }
}
