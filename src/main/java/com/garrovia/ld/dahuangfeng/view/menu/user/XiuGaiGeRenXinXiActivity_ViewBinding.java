/*
 * Connects XiuGaiGeRenXinXiActivity to its layout. The constructor assigns each @BindView field
 * from the source view and attaches click listeners to the three row layouts, all of which call
 * the activity's onClick. unbind nulls those fields, detaches the listeners and drops the target,
 * after which the binding cannot be used again.
 */
package com.garrovia.ld.dahuangfeng.view.menu.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrovia.ld.dahuangfeng.R;

/**
 * Keeps the three clickable row views in their own fields so that unbind can remove their
 * listeners even after the target's fields are nulled.
 */
public class XiuGaiGeRenXinXiActivity_ViewBinding<T extends XiuGaiGeRenXinXiActivity> implements Unbinder {
  protected T target;

  private View layoutTouxiangView;

  private View layoutXinbieView;

  private View layoutShengRiView;

  @UiThread
  public XiuGaiGeRenXinXiActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_touxiang, "field 'layoutTouxiang' and method 'onClick'");
    target.layoutTouxiang = Utils.castView(view, R.id.layout_touxiang, "field 'layoutTouxiang'", LinearLayout.class);
    layoutTouxiangView = view;
    // DebouncingOnClickListener filters rapid repeated clicks. The row's id then lets the
    // activity's onClick switch to the avatar, gender or birthday action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.editNinCheng = Utils.findRequiredViewAsType(source, R.id.edit_ninCheng, "field 'editNinCheng'", EditText.class);
    target.tvXinbie = Utils.findRequiredViewAsType(source, R.id.tv_xinbie, "field 'tvXinbie'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_xinbie, "field 'layoutXinbie' and method 'onClick'");
    target.layoutXinbie = Utils.castView(view, R.id.layout_xinbie, "field 'layoutXinbie'", LinearLayout.class);
    layoutXinbieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvShengRi = Utils.findRequiredViewAsType(source, R.id.tv_shengRi, "field 'tvShengRi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_shengRi, "field 'layoutShengRi' and method 'onClick'");
    target.layoutShengRi = Utils.castView(view, R.id.layout_shengRi, "field 'layoutShengRi'", LinearLayout.class);
    layoutShengRiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editZhiYe = Utils.findRequiredViewAsType(source, R.id.edit_ZhiYe, "field 'editZhiYe'", EditText.class);
    target.editQianMing = Utils.findRequiredViewAsType(source, R.id.edit_qianMing, "field 'editQianMing'", EditText.class);
    target.imgTouxiang = Utils.findRequiredViewAsType(source, R.id.img_touxiang, "field 'imgTouxiang'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutTouxiang = null;
    target.tvId = null;
    target.editNinCheng = null;
    target.tvXinbie = null;
    target.layoutXinbie = null;
    target.tvShengRi = null;
    target.layoutShengRi = null;
    target.editZhiYe = null;
    target.editQianMing = null;
    target.imgTouxiang = null;

    // Removing the listeners stops the row views from keeping a reference to the activity after
    // unbinding.
    layoutTouxiangView.setOnClickListener(null);
    layoutTouxiangView = null;
    layoutXinbieView.setOnClickListener(null);
    layoutXinbieView = null;
    layoutShengRiView.setOnClickListener(null);
    layoutShengRiView = null;

    this.target = null;
  }
}
