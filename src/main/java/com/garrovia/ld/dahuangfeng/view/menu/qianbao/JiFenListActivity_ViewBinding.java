/*
 * Binds JiFenListActivity's four annotated views from a source view and routes taps on
 * tv_jifen_shuoming to onClick through a debouncing listener. unbind clears the fields and that
 * listener, then nulls target, so it can run only once; a second call throws
 * IllegalStateException.
 */
package com.garrovia.ld.dahuangfeng.view.menu.qianbao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrovia.ld.dahuangfeng.R;

public class JiFenListActivity_ViewBinding<T extends JiFenListActivity> implements Unbinder {
    protected T target;

    private View shuomingView;

    @UiThread
    public JiFenListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The explanation view is saved in shuomingView as well as in the field, so unbind can
        // detach its listener after the field has been nulled.
        view = Utils.findRequiredView(source, R.id.tv_jifen_shuoming, "field 'tvJifenShuoming' and method 'onClick'");
        target.tvJifenShuoming = Utils.castView(view, R.id.tv_jifen_shuoming, "field 'tvJifenShuoming'", TextView.class);
        shuomingView = view;
        shuomingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        // These three lookups are required as well; a layout missing any of these ids makes the
        // constructor throw an exception naming the field.
        target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
        target.rvJifen = Utils.findRequiredViewAsType(source, R.id.rv_jifen, "field 'rvJifen'", RecyclerView.class);
        target.swLoading = Utils.findRequiredViewAsType(source, R.id.sw_loading, "field 'swLoading'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvJifenShuoming = null;
        target.tvJifen = null;
        target.rvJifen = null;
        target.swLoading = null;

        // Removing the listener before dropping the reference means the view no longer holds the
        // anonymous listener, which refers back to target.
        shuomingView.setOnClickListener(null);
        shuomingView = null;

        this.target = null;
    }
}
