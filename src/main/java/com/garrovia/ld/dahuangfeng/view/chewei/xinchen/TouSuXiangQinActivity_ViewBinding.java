/*
 * Connects the ten view fields of the complaint detail activity to their views in the given
 * source, by id and with a type check. unbind sets them all back to null. Each lookup throws if
 * the id is missing or the view has another type, so a renamed id or field in the layout or
 * activity must be matched here. unbind clears the target at the end, so the binding can't be used
 * again.
 */
package com.garrovia.ld.dahuangfeng.view.chewei.xinchen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrovia.ld.dahuangfeng.R;

public class TouSuXiangQinActivity_ViewBinding<T extends TouSuXiangQinActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TouSuXiangQinActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The lookups are independent: each assigns one field, and their order has no effect.
    target.layoutChengong = Utils.findRequiredViewAsType(source, R.id.layout_chengong, "field 'layoutChengong'", FrameLayout.class);
    target.imgTouxiang = Utils.findRequiredViewAsType(source, R.id.img_touxiang, "field 'imgTouxiang'", ImageView.class);
    target.tvDianhua = Utils.findRequiredViewAsType(source, R.id.tv_dianhua, "field 'tvDianhua'", TextView.class);
    target.tvChepai = Utils.findRequiredViewAsType(source, R.id.tv_chepai, "field 'tvChepai'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvRiqi = Utils.findRequiredViewAsType(source, R.id.tv_riqi, "field 'tvRiqi'", TextView.class);
    target.tvDizhi = Utils.findRequiredViewAsType(source, R.id.tv_dizhi, "field 'tvDizhi'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.layoutXiangqing = Utils.findRequiredViewAsType(source, R.id.layout_xiangqing, "field 'layoutXiangqing'", LinearLayout.class);
    target.rvTousu = Utils.findRequiredViewAsType(source, R.id.rv_tousu, "field 'rvTousu'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutChengong = null;
    target.imgTouxiang = null;
    target.tvDianhua = null;
    target.tvChepai = null;
    target.tvType = null;
    target.tvRiqi = null;
    target.tvDizhi = null;
    target.tvMoney = null;
    target.layoutXiangqing = null;
    target.rvTousu = null;

    // Clearing target last is what makes a repeated unbind hit the check above.
    this.target = null;
  }
}
