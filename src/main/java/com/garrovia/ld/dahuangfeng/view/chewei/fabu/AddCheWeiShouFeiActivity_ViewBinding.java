/*
 * Connects AddCheWeiShouFeiActivity's annotated fields to views in its layout and sends clicks on
 * four of them to the activity's onClick. The constructor looks up each required view by id and
 * casts it to the field's declared type. It keeps the four clickable views so that unbind can
 * detach their listeners. unbind clears the fields, listeners and target, and may run only once; a
 * second call throws.
 */
package com.garrovia.ld.dahuangfeng.view.chewei.fabu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrovia.ld.dahuangfeng.R;

public class AddCheWeiShouFeiActivity_ViewBinding<T extends AddCheWeiShouFeiActivity> implements Unbinder {
  /**
   * Becomes null after unbind; unbind uses that state to detect a repeated call.
   */
  protected T target;

  /**
   * This and the three view fields below are kept only so that unbind can remove their click
   * listeners.
   */
  private View layoutXuanZheDiZhiView;

  private View timeStarView;

  private View timeEndView;

  private View tvFabuView;

  @UiThread
  public AddCheWeiShouFeiActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rvZhaoPian = Utils.findRequiredViewAsType(source, R.id.rv_zhaoPian, "field 'rvZhaoPian'", RecyclerView.class);
    target.tvDizhi = Utils.findRequiredViewAsType(source, R.id.tv_dizhi, "field 'tvDizhi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_xuanZheDiZhi, "field 'layoutXuanZheDiZhi' and method 'onClick'");
    target.layoutXuanZheDiZhi = Utils.castView(view, R.id.layout_xuanZheDiZhi, "field 'layoutXuanZheDiZhi'", LinearLayout.class);
    layoutXuanZheDiZhiView = view;
    // DebouncingOnClickListener drops rapid repeated taps before they reach onClick, so one quick
    // double tap does not publish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.editDizhi = Utils.findRequiredViewAsType(source, R.id.edit_dizhi, "field 'editDizhi'", EditText.class);
    target.jiaGeZhiDao = Utils.findRequiredViewAsType(source, R.id.jiaGe_ZhiDao, "field 'jiaGeZhiDao'", TextView.class);
    target.jiaGeHongBao = Utils.findRequiredViewAsType(source, R.id.jiaGe_HongBao, "field 'jiaGeHongBao'", EditText.class);
    view = Utils.findRequiredView(source, R.id.time_star, "field 'timeStar' and method 'onClick'");
    target.timeStar = Utils.castView(view, R.id.time_star, "field 'timeStar'", TextView.class);
    timeStarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_end, "field 'timeEnd' and method 'onClick'");
    target.timeEnd = Utils.castView(view, R.id.time_end, "field 'timeEnd'", TextView.class);
    timeEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.editBeiZhu = Utils.findRequiredViewAsType(source, R.id.edit_beiZhu, "field 'editBeiZhu'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_fabu, "field 'tvFabu' and method 'onClick'");
    target.tvFabu = Utils.castView(view, R.id.tv_fabu, "field 'tvFabu'", TextView.class);
    tvFabuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind lands here because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvZhaoPian = null;
    target.tvDizhi = null;
    target.layoutXuanZheDiZhi = null;
    target.editDizhi = null;
    target.jiaGeZhiDao = null;
    target.jiaGeHongBao = null;
    target.timeStar = null;
    target.timeEnd = null;
    target.editBeiZhu = null;
    target.tvFabu = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity after unbind.
    layoutXuanZheDiZhiView.setOnClickListener(null);
    layoutXuanZheDiZhiView = null;
    timeStarView.setOnClickListener(null);
    timeStarView = null;
    timeEndView.setOnClickListener(null);
    timeEndView = null;
    tvFabuView.setOnClickListener(null);
    tvFabuView = null;

    this.target = null;
  }
}
