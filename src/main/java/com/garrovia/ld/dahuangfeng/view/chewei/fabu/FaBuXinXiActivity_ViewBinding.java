/*
 * Binds FaBuXinXiActivity's seven view fields. Debounced clicks on the address row and on the
 * publish button both go to the same onClick, which tells them apart by id. Each lookup throws if
 * the id is missing or the view has another type. unbind nulls every field, detaches both
 * listeners and clears target, so a second call throws.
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

public class FaBuXinXiActivity_ViewBinding<T extends FaBuXinXiActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the address row's listener after the target field is nulled.
   */
  private View viewLayoutDizhi;

  /**
   * Held only so unbind can remove the publish button's listener after the target field is nulled.
   */
  private View viewTvFaBuCheWei;

  @UiThread
  public FaBuXinXiActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvDizhi = Utils.findRequiredViewAsType(source, R.id.tv_dizhi, "field 'tvDizhi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_dizhi, "field 'layoutDizhi' and method 'onClick'");
    target.layoutDizhi = Utils.castView(view, R.id.layout_dizhi, "field 'layoutDizhi'", LinearLayout.class);
    viewLayoutDizhi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.editXiangXiDiZhi = Utils.findRequiredViewAsType(source, R.id.edit_xiangXiDiZhi, "field 'editXiangXiDiZhi'", EditText.class);
    target.editBeizhu = Utils.findRequiredViewAsType(source, R.id.edit_beizhu, "field 'editBeizhu'", EditText.class);
    target.rvZhaoPian = Utils.findRequiredViewAsType(source, R.id.rv_zhaoPian, "field 'rvZhaoPian'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_faBuCheWei, "field 'tvFaBuCheWei' and method 'onClick'");
    target.tvFaBuCheWei = Utils.castView(view, R.id.tv_faBuCheWei, "field 'tvFaBuCheWei'", TextView.class);
    viewTvFaBuCheWei = view;
    // The debounce drops a click arriving right after another, so one quick double tap on publish
    // does not start two uploads.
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
    // The guard relies on target being set to null as the last step, making unbind valid only once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvType = null;
    target.tvDizhi = null;
    target.layoutDizhi = null;
    target.editXiangXiDiZhi = null;
    target.editBeizhu = null;
    target.rvZhaoPian = null;
    target.tvFaBuCheWei = null;

    viewLayoutDizhi.setOnClickListener(null);
    viewLayoutDizhi = null;
    viewTvFaBuCheWei.setOnClickListener(null);
    viewTvFaBuCheWei = null;

    this.target = null;
  }
}
