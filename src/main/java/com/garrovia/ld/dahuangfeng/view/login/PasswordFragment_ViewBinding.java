/*
 * Connects a PasswordFragment's layout to its fields and sends clicks on the back, finish, go and
 * forgot-password views to the fragment's onClick. The constructor keeps each clickable view so
 * unbind can detach its listener. unbind clears the target's fields, removes the listeners and
 * drops the target, and it can run only once.
 */
package com.garrovia.ld.dahuangfeng.view.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrovia.ld.dahuangfeng.R;

public class PasswordFragment_ViewBinding<T extends PasswordFragment> implements Unbinder {
    /**
     * Null after unbind; the guard in unbind checks for this.
     */
    protected T target;

    /**
     * These four views have listeners. Keeping them here lets unbind remove the listeners after
     * the target's fields are already null.
     */
    private View layoutBackView;
    private View layoutFinishView;
    private View btnGoView;
    private View tvWangjimimaView;

    @UiThread
    public PasswordFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // If a required id is missing, binding fails with a message that includes the quoted field
        // and method names.
        view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onClick'");
        target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", FrameLayout.class);
        layoutBackView = view;
        // Every listener forwards to target.onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_finish, "field 'layoutFinish' and method 'onClick'");
        target.layoutFinish = Utils.castView(view, R.id.layout_finish, "field 'layoutFinish'", FrameLayout.class);
        layoutFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The password field has no click handling, so it is bound and cast in one call and not
        // kept.
        target.editPassWord = Utils.findRequiredViewAsType(source, R.id.edit_passWord, "field 'editPassWord'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_go, "field 'btnGo' and method 'onClick'");
        target.btnGo = Utils.castView(view, R.id.btn_go, "field 'btnGo'", TextView.class);
        btnGoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wangjimima, "field 'tvWangjimima' and method 'onClick'");
        target.tvWangjimima = Utils.castView(view, R.id.tv_wangjimima, "field 'tvWangjimima'", TextView.class);
        tvWangjimimaView = view;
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
        // A second unbind call throws here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.layoutBack = null;
        target.layoutFinish = null;
        target.editPassWord = null;
        target.btnGo = null;
        target.tvWangjimima = null;

        // Listeners are detached through the saved references, not through the target fields,
        // which were cleared above.
        layoutBackView.setOnClickListener(null);
        layoutBackView = null;
        layoutFinishView.setOnClickListener(null);
        layoutFinishView = null;
        btnGoView.setOnClickListener(null);
        btnGoView = null;
        tvWangjimimaView.setOnClickListener(null);
        tvWangjimimaView = null;

        // Cleared last so the guard above catches any repeat call.
        this.target = null;
    }
}
