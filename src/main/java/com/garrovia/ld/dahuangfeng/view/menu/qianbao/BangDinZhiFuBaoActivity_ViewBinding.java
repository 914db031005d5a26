/*
 * Connects BangDinZhiFuBaoActivity's annotated fields to views found in a source view and routes
 * taps on tv_ok to the activity's onClick. The constructor fills every field and installs a
 * debouncing listener. unbind reverses this by nulling the fields, detaching the listener and
 * clearing target, so a second unbind throws IllegalStateException.
 */
package com.garrovia.ld.dahuangfeng.view.menu.qianbao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrovia.ld.dahuangfeng.R;

public class BangDinZhiFuBaoActivity_ViewBinding<T extends BangDinZhiFuBaoActivity> implements Unbinder {
    protected T target;

    private View okView;

    @UiThread
    public BangDinZhiFuBaoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each required lookup throws an exception naming the field if its id is absent, so the
        // layout must contain all four ids.
        target.editZhanghao = Utils.findRequiredViewAsType(source, R.id.edit_zhanghao, "field 'editZhanghao'", EditText.class);
        target.editZhanghao2 = Utils.findRequiredViewAsType(source, R.id.edit_zhanghao2, "field 'editZhanghao2'", EditText.class);
        target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
        View view;
        // tv_ok is looked up once as a plain View, cast for the field, and also kept in okView so
        // unbind can still reach it to remove the listener.
        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
        target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
        okView = view;
        // DebouncingOnClickListener drops rapid repeat taps before calling onClick, which limits
        // double submissions.
        okView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.editZhanghao = null;
        target.editZhanghao2 = null;
        target.editName = null;
        target.tvOk = null;

        okView.setOnClickListener(null);
        okView = null;

        this.target = null;
    }
}
