/*
 * Binds the detail screen's views into the fields of a CheWeiXiangQinActivity and wires its tv_btn
 * view so a tap calls target.onClick(). The constructor looks up every view by id inside source
 * and stores it straight into the target's fields. unbind() reverses this by nulling those fields
 * and detaching the click listener. unbind() may run only once per binding, and a second call
 * throws because the target reference has already been cleared.
 */
package com.garrovia.ld.dahuangfeng.view.chewei.xinchen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.garrovia.ld.dahuangfeng.R;

public class CheWeiXiangQinActivity_ViewBinding<T extends CheWeiXiangQinActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind() can detach the click listener, since the target's tvBtn field is
     * nulled first.
     */
    private View tvBtnView;

    @UiThread
    public CheWeiXiangQinActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
        target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
        target.tvPoi = Utils.findRequiredViewAsType(source, R.id.tv_poi, "field 'tvPoi'", TextView.class);
        target.tvAddres = Utils.findRequiredViewAsType(source, R.id.tv_addres, "field 'tvAddres'", TextView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.tvJuli = Utils.findRequiredViewAsType(source, R.id.tv_juli, "field 'tvJuli'", TextView.class);
        target.tvShijian = Utils.findRequiredViewAsType(source, R.id.tv_shijian, "field 'tvShijian'", TextView.class);
        target.tvTypeMoney = Utils.findRequiredViewAsType(source, R.id.tv_type_money, "field 'tvTypeMoney'", TextView.class);
        target.tvBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tvBeizhu'", TextView.class);
        View view;
        // The view is looked up once and then used both for the tvBtn field and for the listener,
        // so the description names both uses.
        view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onClick'");
        target.tvBtn = Utils.castView(view, R.id.tv_btn, "field 'tvBtn'", TextView.class);
        tvBtnView = view;
        // Butter Knife's debouncing listener drops a rapid repeat tap, so one tap leads to one
        // onClick() call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.tvTimeStar = Utils.findRequiredViewAsType(source, R.id.tv_time_star, "field 'tvTimeStar'", TextView.class);
        target.tvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
        target.layoutShijian = Utils.findRequiredViewAsType(source, R.id.layout_shijian, "field 'layoutShijian'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // After the first unbind() this.target is null, so a repeated call lands here instead of
        // nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.convenientBanner = null;
        target.tvTypeName = null;
        target.tvPoi = null;
        target.tvAddres = null;
        target.tvTip = null;
        target.tvJuli = null;
        target.tvShijian = null;
        target.tvTypeMoney = null;
        target.tvBeizhu = null;
        target.tvBtn = null;
        target.tvTimeStar = null;
        target.tvTimeEnd = null;
        target.layoutShijian = null;

        // The listener is removed before the reference is dropped, so the view can no longer call
        // into a target whose fields are already null.
        tvBtnView.setOnClickListener(null);
        tvBtnView = null;

        this.target = null;
    }
}
