/*
 * Looks up the map view and the confirm button of XuanZheDiZhiMapActivity in the source view and
 * assigns them to its fields. Confirm clicks are routed to the activity's onClick through a
 * debouncing listener. unbind undoes all of this and can run only once.
 */
package com.garrovia.ld.dahuangfeng.view.chewei.fabu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.garrovia.ld.dahuangfeng.R;

public class XuanZheDiZhiMapActivity_ViewBinding<T extends XuanZheDiZhiMapActivity> implements Unbinder {
    protected T target;
    /**
     * Kept so unbind can remove the click listener from the same view that received it.
     */
    private View tvQuedingView;
    
    @UiThread
    public XuanZheDiZhiMapActivity_ViewBinding(final T target, View source) {
        this.target = target;
        
        target.mapviewMain = Utils.findRequiredViewAsType(source, R.id.mapview_main, "field 'mapviewMain'", MapView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_queding, "field 'tvQueding' and method 'onClick'");
        target.tvQueding = Utils.castView(view, R.id.tv_queding, "field 'tvQueding'", TextView.class);
        tvQuedingView = view;
        // The debouncing listener ignores repeat clicks that arrive in quick succession before
        // they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick();
            }
        });
    }
    
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        
        target.mapviewMain = null;
        target.tvQueding = null;
        
        tvQuedingView.setOnClickListener(null);
        tvQuedingView = null;
        
        this.target = null;
    }
}
