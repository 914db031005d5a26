/*
 * Looks up TiXianXiangQingActivity's four text views by id in a source view and assigns them to
 * its fields. unbind nulls those fields and then target, so a second unbind throws
 * IllegalStateException. No listeners are attached, because the screen has no click handlers.
 */
package com.garrovia.ld.dahuangfeng.view.menu.qianbao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrovia.ld.dahuangfeng.R;

public class TiXianXiangQingActivity_ViewBinding<T extends TiXianXiangQingActivity> implements Unbinder {
    protected T target;



    @UiThread
    public TiXianXiangQingActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup is required, so a layout missing any of the four ids fails here with an
        // exception naming the field.
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvZhanghao = Utils.findRequiredViewAsType(source, R.id.tv_zhanghao, "field 'tvZhanghao'", TextView.class);
        target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvMoney = null;
        target.tvType = null;
        target.tvZhanghao = null;
        target.tvTypeName = null;



        this.target = null;
    }
}
