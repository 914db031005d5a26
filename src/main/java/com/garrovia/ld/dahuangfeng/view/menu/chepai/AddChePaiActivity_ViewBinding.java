/*
 * Connects AddChePaiActivity's annotated fields to views in the inflated layout and sends clicks
 * on the plate-prefix and bind views to the activity's onClick. The constructor looks up each view
 * by id and fails with the quoted field description if a view is missing or has the wrong type.
 * unbind later clears the fields and listeners, and it can run only once per binding.
 */
package com.garrovia.ld.dahuangfeng.view.menu.chepai;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrovia.ld.dahuangfeng.R;

public class AddChePaiActivity_ViewBinding<T extends AddChePaiActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the click listeners after it has nulled the target's fields.
     */
    private View viewTvPaizhao;
    private View viewTvBangDin;

    @UiThread
    public AddChePaiActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_paizhao, "field 'tvPaizhao' and method 'onClick'");
        target.tvPaizhao = Utils.castView(view, R.id.tv_paizhao, "field 'tvPaizhao'", TextView.class);
        viewTvPaizhao = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not call
        // onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.cbMoren = Utils.findRequiredViewAsType(source, R.id.cb_moren, "field 'cbMoren'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_bangDin, "field 'tvBangDin' and method 'onClick'");
        target.tvBangDin = Utils.castView(view, R.id.tv_bangDin, "field 'tvBangDin'", TextView.class);
        viewTvBangDin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.editNum = Utils.findRequiredViewAsType(source, R.id.edit_num, "field 'editNum'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws, so an unbinder must not be reused.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvPaizhao = null;
        target.cbMoren = null;
        target.tvBangDin = null;
        target.editNum = null;

        // Removing the listeners drops their references to the target activity.
        viewTvPaizhao.setOnClickListener(null);
        viewTvPaizhao = null;
        viewTvBangDin.setOnClickListener(null);
        viewTvBangDin = null;

        this.target = null;
    }
}
