/*
 * Butter Knife binder for TinCheXiangQinActivity. The constructor finds nine required views by id
 * and casts each one to the type of its field: the map, two images and six text views. unbind
 * nulls the same nine fields.
 */
package com.garrovia.ld.dahuangfeng.view.menu.jilu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.garrovia.ld.dahuangfeng.R;

public class TinCheXiangQinActivity_ViewBinding<T extends TinCheXiangQinActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TinCheXiangQinActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType needs each id to be present in the content layout and the view to be
    // of the stated class. The field name string is passed along with the id and class.
    target.mapviewMain = Utils.findRequiredViewAsType(source, R.id.mapview_main, "field 'mapviewMain'", MapView.class);
    target.imgTouxiang = Utils.findRequiredViewAsType(source, R.id.img_touxiang, "field 'imgTouxiang'", ImageView.class);
    target.tvDianhua = Utils.findRequiredViewAsType(source, R.id.tv_dianhua, "field 'tvDianhua'", TextView.class);
    target.tvChepai = Utils.findRequiredViewAsType(source, R.id.tv_chepai, "field 'tvChepai'", TextView.class);
    target.tvZhuangtai = Utils.findRequiredViewAsType(source, R.id.tv_zhuangtai, "field 'tvZhuangtai'", TextView.class);
    target.imgJiantou = Utils.findRequiredViewAsType(source, R.id.img_jiantou, "field 'imgJiantou'", ImageView.class);
    target.tvShijian = Utils.findRequiredViewAsType(source, R.id.tv_shijian, "field 'tvShijian'", TextView.class);
    target.tvDizhi = Utils.findRequiredViewAsType(source, R.id.tv_dizhi, "field 'tvDizhi'", TextView.class);
    target.tvJiage = Utils.findRequiredViewAsType(source, R.id.tv_jiage, "field 'tvJiage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because target was set to null at the end of the first call. All
    // nine activity fields are cleared before the binder drops its reference to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mapviewMain = null;
    target.imgTouxiang = null;
    target.tvDianhua = null;
    target.tvChepai = null;
    target.tvZhuangtai = null;
    target.imgJiantou = null;
    target.tvShijian = null;
    target.tvDizhi = null;
    target.tvJiage = null;

    this.target = null;
  }
}
