/*
 * Finds the RecyclerView of CheWeiListActivity in the source view and assigns it to the activity's
 * field. unbind clears the field and throws if it is called a second time.
 */
package com.garrovia.ld.dahuangfeng.view.chewei.xinchen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrovia.ld.dahuangfeng.R;

public class CheWeiListActivity_ViewBinding<T extends CheWeiListActivity> implements Unbinder {
    protected T target;
    
    @UiThread
    public CheWeiListActivity_ViewBinding(T target, View source) {
        this.target = target;
        
        // Fails if the id is missing from the source view or if the view found is not a
        // RecyclerView.
        target.rvShangping = Utils.findRequiredViewAsType(source, R.id.rv_shangping, "field 'rvShangping'", RecyclerView.class);
    }
    
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        
        target.rvShangping = null;
        
        this.target = null;
    }
}
