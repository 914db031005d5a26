/*
 * Attaches TiXianActivity's six annotated views from a source view and routes taps on both
 * tv_quanBuTixian and tv_tixian to the single onClick(View), which tells them apart by id. Each
 * clickable view is kept in its own field so unbind can detach its listener. unbind then nulls
 * target, so a second call throws IllegalStateException.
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

public class TiXianActivity_ViewBinding<T extends TiXianActivity> implements Unbinder {
    protected T target;

    private View quanBuTixianView;
    private View tixianView;

    @UiThread
    public TiXianActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvYaoxiang = Utils.findRequiredViewAsType(source, R.id.tv_yaoxiang, "field 'tvYaoxiang'", TextView.class);
        target.tvZongNum = Utils.findRequiredViewAsType(source, R.id.tv_zongNum, "field 'tvZongNum'", TextView.class);
        // One local variable is reused for both clickable lookups, and each result is saved to its
        // own field before the variable is reassigned.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_quanBuTixian, "field 'tvQuanBuTixian' and method 'onClick'");
        target.tvQuanBuTixian = Utils.castView(view, R.id.tv_quanBuTixian, "field 'tvQuanBuTixian'", TextView.class);
        quanBuTixianView = view;
        // Both listeners pass the tapped view through, so onClick receives the view whose id
        // selects its switch branch.
        quanBuTixianView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Each lookup stores into a separate field, so the order of lookups does not affect the
        // result; any missing id still throws an exception naming the field.
        target.editNum = Utils.findRequiredViewAsType(source, R.id.edit_num, "field 'editNum'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_tixian, "field 'tvTixian' and method 'onClick'");
        target.tvTixian = Utils.castView(view, R.id.tv_tixian, "field 'tvTixian'", TextView.class);
        tixianView = view;
        tixianView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvMinNum = Utils.findRequiredViewAsType(source, R.id.tv_minNum, "field 'tvMinNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // All six fields are nulled, matching the six assignments made in the constructor.
        target.tvYaoxiang = null;
        target.tvZongNum = null;
        target.tvQuanBuTixian = null;
        target.editNum = null;
        target.tvTixian = null;
        target.tvMinNum = null;

        // Listeners are cleared through the saved views, because the matching fields on target
        // were just set to null.
        quanBuTixianView.setOnClickListener(null);
        quanBuTixianView = null;
        tixianView.setOnClickListener(null);
        tixianView = null;

        this.target = null;
    }
}
