/*
 * Binds the complaint screen's eight views into TouSuActivity. Taps on layoutBangzhu, tvSend and
 * tvKefu go to the activity's onClick(View) with the clicked view, and the activity switches on
 * its id. unbind nulls all eight fields, detaches the three listeners and clears target; a second
 * call throws IllegalStateException.
 */
package com.garrovia.ld.dahuangfeng.view.chewei.xinchen;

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

public class TouSuActivity_ViewBinding<T extends TouSuActivity> implements Unbinder {
  protected T target;

  /**
   * Raw references to the three clickable views, kept so that unbind can remove their listeners.
   */
  private View layoutBangzhuView;

  private View tvSendView;

  private View tvKefuView;

  @UiThread
  public TouSuActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // layout_bangzhu is fetched untyped, cast to LinearLayout for the field, and that same view
    // receives the debounced listener. A missing id or a wrong type fails here with a message
    // naming the field.
    view = Utils.findRequiredView(source, R.id.layout_bangzhu, "field 'layoutBangzhu' and method 'onClick'");
    target.layoutBangzhu = Utils.castView(view, R.id.layout_bangzhu, "field 'layoutBangzhu'", LinearLayout.class);
    layoutBangzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTouSuRen = Utils.findRequiredViewAsType(source, R.id.tv_touSuRen, "field 'tvTouSuRen'", TextView.class);
    target.tvBianHao = Utils.findRequiredViewAsType(source, R.id.tv_bianHao, "field 'tvBianHao'", TextView.class);
    target.editBianji = Utils.findRequiredViewAsType(source, R.id.edit_bianji, "field 'editBianji'", EditText.class);
    target.shuliang = Utils.findRequiredViewAsType(source, R.id.shuliang, "field 'shuliang'", TextView.class);
    target.rvZhaoPian = Utils.findRequiredViewAsType(source, R.id.rv_zhaoPian, "field 'rvZhaoPian'", RecyclerView.class);
    // tv_send follows the same pattern, and the debounced listener keeps a rapid double tap from
    // reaching onClick twice.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClick'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kefu, "field 'tvKefu' and method 'onClick'");
    target.tvKefu = Utils.castView(view, R.id.tv_kefu, "field 'tvKefu'", TextView.class);
    tvKefuView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutBangzhu = null;
    target.tvTouSuRen = null;
    target.tvBianHao = null;
    target.editBianji = null;
    target.shuliang = null;
    target.rvZhaoPian = null;
    target.tvSend = null;
    target.tvKefu = null;

    // The listeners are removed after the fields are nulled. This order is fine because the raw
    // view references are held separately.
    layoutBangzhuView.setOnClickListener(null);
    layoutBangzhuView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    tvKefuView.setOnClickListener(null);
    tvKefuView = null;

    // Nulling target last is what makes the guard at the top reject a repeat call.
    this.target = null;
  }
}
