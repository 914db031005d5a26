/*
 * Connects a VerificationFragment's layout to its fields and sends clicks on the back and finish
 * views to the fragment's onClick. The phone field and seek bar are bound without listeners.
 * unbind clears the fields, detaches the two listeners and drops the target, and it can run only
 * once.
 */
package com.garrovia.ld.dahuangfeng.view.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrovia.ld.dahuangfeng.R;
import com.garrovia.ld.dahuangfeng.widget.DragSeekBarView;

public class VerificationFragment_ViewBinding<T extends VerificationFragment> implements Unbinder {
    protected T target;

    /**
     * Only the two clickable views are kept, so unbind can remove their listeners after the
     * target's fields are nulled.
     */
    private View layoutBackView;
    private View layoutFinishView;

    @UiThread
    public VerificationFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onClick'");
        target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", FrameLayout.class);
        layoutBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These two views get no click listener, so they are found and cast in one call and not
        // stored here.
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
        target.barView = Utils.findRequiredViewAsType(source, R.id.bar_view, "field 'barView'", DragSeekBarView.class);
        view = Utils.findRequiredView(source, R.id.layout_finish, "field 'layoutFinish' and method 'onClick'");
        target.layoutFinish = Utils.castView(view, R.id.layout_finish, "field 'layoutFinish'", FrameLayout.class);
        layoutFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.layoutBack = null;
        target.editPhone = null;
        target.barView = null;
        target.layoutFinish = null;

        // Listeners are removed through the saved references, since the target's fields are
        // already null at this point.
        layoutBackView.setOnClickListener(null);
        layoutBackView = null;
        layoutFinishView.setOnClickListener(null);
        layoutFinishView = null;

        this.target = null;
    }
}
