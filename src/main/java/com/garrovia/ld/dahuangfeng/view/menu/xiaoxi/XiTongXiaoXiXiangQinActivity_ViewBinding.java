/*
 * Binds XiTongXiaoXiXiangQinActivity's title, time and content TextViews by id from a source view,
 * and nulls them on unbind.
 */
package com.garrovia.ld.dahuangfeng.view.menu.xiaoxi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrovia.ld.dahuangfeng.R;

public class XiTongXiaoXiXiangQinActivity_ViewBinding<T extends XiTongXiaoXiXiangQinActivity> implements Unbinder {
    protected T target;

    @UiThread
    public XiTongXiaoXiXiangQinActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view is not a TextView, and the quoted
        // field name appears in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        ((T) target).tvTitle = null;
        ((T) target).tvTime = null;
        ((T) target).tvContent = null;

        this.target = null;
    }
}
