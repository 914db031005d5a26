/*
 * Binds ChePaiListNewActivity's add row and plate RecyclerView from the inflated layout and
 * forwards clicks on the add row to the activity's no-argument onClick. Each lookup fails with the
 * quoted field description if the id is missing or has the wrong type. unbind clears both fields
 * and the listener, and throws if called a second time.
 */
package com.garrovia.ld.dahuangfeng.view.menu.chepai;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrovia.ld.dahuangfeng.R;

public class ChePaiListNewActivity_ViewBinding<T extends ChePaiListNewActivity> implements Unbinder {
    protected T target;

    /**
     * Held so unbind can remove the click listener from the add row.
     */
    private View viewLayoutAdd;

    @UiThread
    public ChePaiListNewActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.layout_add, "field 'layoutAdd' and method 'onClick'");
        target.layoutAdd = Utils.castView(view, R.id.layout_add, "field 'layoutAdd'", LinearLayout.class);
        viewLayoutAdd = view;
        // Debounced, so rapid repeat taps on the add row are dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.rvChepai = Utils.findRequiredViewAsType(source, R.id.rv_chepai, "field 'rvChepai'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A binding that was already cleared throws here instead of failing on the null view
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.layoutAdd = null;
        target.rvChepai = null;

        viewLayoutAdd.setOnClickListener(null);
        viewLayoutAdd = null;

        this.target = null;
    }
}
