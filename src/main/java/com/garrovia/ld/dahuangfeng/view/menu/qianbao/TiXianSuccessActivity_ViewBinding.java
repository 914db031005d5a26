/*
 * Binds TiXianSuccessActivity's tv_money field from a source view and clears it in unbind. unbind
 * also nulls target, so a second call throws IllegalStateException. No click listeners are
 * installed, so there are no saved views to release.
 */
package com.garrovia.ld.dahuangfeng.view.menu.qianbao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrovia.ld.dahuangfeng.R;

public class TiXianSuccessActivity_ViewBinding<T extends TiXianSuccessActivity> implements Unbinder {
    protected T target;



    @UiThread
    public TiXianSuccessActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvMoney = null;



        this.target = null;
    }
}
