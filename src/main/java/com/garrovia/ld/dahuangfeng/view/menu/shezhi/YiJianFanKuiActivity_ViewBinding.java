/*
 * Binds YiJianFanKuiActivity's five view fields and wires the submit button to the activity's
 * no-argument onClick through a debounced listener. The button view is also kept in a private
 * field so unbind can remove its listener after the activity fields are cleared. unbind nulls
 * target, so a second call throws.
 */
package com.garrovia.ld.dahuangfeng.view.menu.shezhi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrovia.ld.dahuangfeng.R;

public class YiJianFanKuiActivity_ViewBinding<T extends YiJianFanKuiActivity> implements Unbinder {

    protected T target;
    private View tvBtnView;

    @UiThread
    public YiJianFanKuiActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // The fields that loadData and onClick read, namely the two edit texts, the counter and
        // the picker grid, are bound here and throw at once if an id is missing or has the wrong
        // type.
        target.editYijian = Utils.findRequiredViewAsType(source, R.id.edit_yijian, "field 'editYijian'", EditText.class);
        target.tvZishu = Utils.findRequiredViewAsType(source, R.id.tv_zishu, "field 'tvZishu'", TextView.class);
        target.editLianXiFangShi = Utils.findRequiredViewAsType(source, R.id.edit_lianXiFangShi, "field 'editLianXiFangShi'", EditText.class);
        target.rvZhaoPian = Utils.findRequiredViewAsType(source, R.id.rv_zhaoPian, "field 'rvZhaoPian'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onClick'");
        target.tvBtn = Utils.castView(view, R.id.tv_btn, "field 'tvBtn'", TextView.class);
        tvBtnView = view;
        // The debounce drops a second tap that arrives before the first is handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls the no-argument onClick, which reads the form itself rather than the
                // clicked view.
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Stops a second unbind, since target is nulled at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.editYijian = null;
        target.tvZishu = null;
        target.editLianXiFangShi = null;
        target.rvZhaoPian = null;
        target.tvBtn = null;

        // Only the button had a listener, so it is the only view that needs one removed.
        tvBtnView.setOnClickListener(null);
        tvBtnView = null;

        this.target = null;
    }
}
