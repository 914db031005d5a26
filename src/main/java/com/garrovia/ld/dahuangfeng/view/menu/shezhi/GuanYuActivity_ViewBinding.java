/*
 * Binds GuanYuActivity's six view fields from the inflated layout and attaches click listeners to
 * four of them. The phone, version and agreement views forward to onClick(View), where the view id
 * picks the action, while the email row forwards to the no-argument onClick. Each clickable view
 * is also kept in a private field so that unbind can detach its listener and drop the reference.
 * All listeners are ButterKnife DebouncingOnClickListener instances, which drop a second click
 * that arrives before the first has been released.
 */
package com.garrovia.ld.dahuangfeng.view.menu.shezhi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrovia.ld.dahuangfeng.R;

public class GuanYuActivity_ViewBinding<T extends GuanYuActivity> implements Unbinder{
    protected T target;
    /**
     * Kept only so unbind can remove the listener; target.layoutDianhua holds the same view.
     */
    private View layoutDianhuaView;
    private View tvBanbenView;
    private View tvXieyiView;
    private View layoutYouxiangView;

    @UiThread
    public GuanYuActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // tvDianhua is bound before the listeners, and onClick reads its text to dial.
        target.tvDianhua = Utils.findRequiredViewAsType(source, R.id.tv_dianhua, "field 'tvDianhua'", TextView.class);
        View view;
        // findRequiredView throws naming both the field and the method if the id is absent,
        // because this one view serves a field and a click handler.
        view = Utils.findRequiredView(source, R.id.layout_dianhua, "field 'layoutDianhua' and method 'onClick'");
        // castView checks the same view against LinearLayout, so a wrong view type in the layout
        // fails here rather than at click time.
        target.layoutDianhua = Utils.castView(view, R.id.layout_dianhua, "field 'layoutDianhua'", LinearLayout.class);
        layoutDianhuaView = view;
        // The listener passes the clicked view through, and GuanYuActivity.onClick switches on its
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The version row is bound the same way, and its clicks land in the tv_banben case that
        // runs the version check.
        view = Utils.findRequiredView(source, R.id.tv_banben, "field 'tvBanben' and method 'onClick'");
        target.tvBanben = Utils.castView(view, R.id.tv_banben, "field 'tvBanben'", TextView.class);
        tvBanbenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The agreement text forwards to the same onClick(View) as the other two rows.
        view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onClick'");
        target.tvXieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
        tvXieyiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tvYouxiang has no listener; only the layout_youxiang row around it is clickable.
        target.tvYouxiang = Utils.findRequiredViewAsType(source, R.id.tv_youxiang, "field 'tvYouxiang'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_youxiang, "field 'layoutYouxiang' and method 'onClick'");
        target.layoutYouxiang = Utils.castView(view, R.id.layout_youxiang, "field 'layoutYouxiang'", LinearLayout.class);
        layoutYouxiangView = view;
        // Unlike the other three, this listener calls the no-argument onClick, so the email row
        // never reaches the id switch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is nulled below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvDianhua = null;
        target.layoutDianhua = null;
        target.tvBanben = null;
        target.tvXieyi = null;
        target.tvYouxiang = null;
        target.layoutYouxiang = null;

        // Listeners are detached from the stored views so the views no longer point back at the
        // activity through the anonymous classes.
        layoutDianhuaView.setOnClickListener(null);
        layoutDianhuaView = null;
        tvBanbenView.setOnClickListener(null);
        tvBanbenView = null;
        tvXieyiView.setOnClickListener(null);
        tvXieyiView = null;
        layoutYouxiangView.setOnClickListener(null);
        layoutYouxiangView = null;

        this.target = null;
    }
}
