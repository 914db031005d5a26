/*
 * Connects XiuGaiMiMaOrDianHuaActivity to its layout. The constructor assigns the four view fields
 * and wires the two clickable text views to the activity's onClick. unbind nulls the fields,
 * detaches both listeners and clears the target.
 */
package com.garrovia.ld.dahuangfeng.view.menu.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrovia.ld.dahuangfeng.R;

/**
 * Keeps tvYangZhenMaView and tvQuedingView separately so that unbind can remove their listeners
 * after the target's fields are nulled.
 */
public class XiuGaiMiMaOrDianHuaActivity_ViewBinding<T extends XiuGaiMiMaOrDianHuaActivity> implements Unbinder {
  protected T target;

  private View tvYangZhenMaView;

  private View tvQuedingView;

  @UiThread
  public XiuGaiMiMaOrDianHuaActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvShoujihao = Utils.findRequiredViewAsType(source, R.id.tv_shoujihao, "field 'tvShoujihao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_yangZhenMa, "field 'tvYangZhenMa' and method 'onClick'");
    target.tvYangZhenMa = Utils.castView(view, R.id.tv_yangZhenMa, "field 'tvYangZhenMa'", TextView.class);
    tvYangZhenMaView = view;
    // Both clickable views use a debounced listener that forwards to the same onClick, which tells
    // the code request apart from the confirm action by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editYanzhenma = Utils.findRequiredViewAsType(source, R.id.edit_yanzhenma, "field 'editYanzhenma'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_queding, "field 'tvQueding' and method 'onClick'");
    target.tvQueding = Utils.castView(view, R.id.tv_queding, "field 'tvQueding'", TextView.class);
    tvQuedingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails, because the target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvShoujihao = null;
    target.tvYangZhenMa = null;
    target.editYanzhenma = null;
    target.tvQueding = null;

    // Detaches the listeners so the text views no longer reference the activity.
    tvYangZhenMaView.setOnClickListener(null);
    tvYangZhenMaView = null;
    tvQuedingView.setOnClickListener(null);
    tvQuedingView = null;

    this.target = null;
  }
}
