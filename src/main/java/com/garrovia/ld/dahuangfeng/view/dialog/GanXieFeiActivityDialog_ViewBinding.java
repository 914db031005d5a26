/*
 * Connects GanXieFeiActivityDialog's four TextView fields to views in its layout and sends clicks
 * on the share and rating views to its onClick. The two plain text views are looked up and cast
 * directly. The two clickable ones are first taken as View, stored and given a debouncing
 * listener, so unbind can remove those listeners. unbind nulls all fields and stored views, and it
 * throws if run a second time.
 */
package com.garrovia.ld.dahuangfeng.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrovia.ld.dahuangfeng.R;

public class GanXieFeiActivityDialog_ViewBinding<T extends GanXieFeiActivityDialog> implements Unbinder {
    /**
     * Null after unbind, which is how a repeat call is detected.
     */
    protected T target;

    private View tvFenxiangView;
    private View tvGoPinJiaView;

    /**
     * Each id must exist in source as a TextView; a missing or mistyped view makes the lookup
     * throw and names the field.
     */
    @UiThread
    public GanXieFeiActivityDialog_ViewBinding(T target, View source) {
        this.target = target;

        View view;
        target.tvChepai = Utils.findRequiredViewAsType(source, R.id.tv_chepai, "field 'tvChepai'", TextView.class);
        target.tvGanxiefei = Utils.findRequiredViewAsType(source, R.id.tv_ganxiefei, "field 'tvGanxiefei'", TextView.class);
        // The same View object fills the field and carries the click listener.
        view = Utils.findRequiredView(source, R.id.tv_fenxiang, "field 'tvFenxiang' and method 'onClick'");
        target.tvFenxiang = Utils.castView(view, R.id.tv_fenxiang, "field 'tvFenxiang'", TextView.class);
        tvFenxiangView = view;
        // Fast repeated taps on share are collapsed into one onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_goPinJia, "field 'tvGoPinJia' and method 'onClick'");
        target.tvGoPinJia = Utils.castView(view, R.id.tv_goPinJia, "field 'tvGoPinJia'", TextView.class);
        tvGoPinJiaView = view;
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
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvChepai = null;
        target.tvGanxiefei = null;
        target.tvFenxiang = null;
        target.tvGoPinJia = null;

        // Detaching the listeners drops the views' references to listeners that capture target.
        tvFenxiangView.setOnClickListener(null);
        tvFenxiangView = null;
        tvGoPinJiaView.setOnClickListener(null);
        tvGoPinJiaView = null;

        // Cleared last so a later unbind call hits the guard above.
        this.target = null;
    }
}
