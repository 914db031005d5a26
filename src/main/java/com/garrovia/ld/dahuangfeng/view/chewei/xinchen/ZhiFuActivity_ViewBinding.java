/*
 * Connects ZhiFuActivity's annotated fields to views in the inflated layout, and routes clicks on
 * the two radio buttons and the pay text to its onClick. The constructor looks up each required
 * view by id and casts it to the field's type. It keeps the three clickable views so unbind can
 * detach their listeners. unbind then nulls every field and stored view, and a second call throws.
 */
package com.garrovia.ld.dahuangfeng.view.chewei.xinchen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.garrovia.ld.dahuangfeng.R;

public class ZhiFuActivity_ViewBinding<T extends ZhiFuActivity> implements Unbinder {
    /**
     * Cleared in unbind; a null target marks this binding as already released.
     */
    protected T target;

    /**
     * Held only so unbind can remove the click listeners set in the constructor.
     */
    private View radioZhifubaoView;
    private View radioWeixinView;
    private View tvZhifuView;

    /**
     * Must run on the UI thread. Each bound id must exist in source with the matching type, or the
     * lookup throws with the quoted field description.
     */
    @UiThread
    public ZhiFuActivity_ViewBinding(T target, View source) {
        this.target = target;

        View view;
        // Views without click handlers are fetched and cast in one step.
        target.timeDaojishi = Utils.findRequiredViewAsType(source, R.id.time_daojishi, "field 'timeDaojishi'", CountdownView.class);
        target.tvJiage = Utils.findRequiredViewAsType(source, R.id.tv_jiage, "field 'tvJiage'", TextView.class);
        target.tvGanxifei = Utils.findRequiredViewAsType(source, R.id.tv_ganxifei, "field 'tvGanxifei'", TextView.class);
        target.tvYouhuijuan = Utils.findRequiredViewAsType(source, R.id.tv_youhuijuan, "field 'tvYouhuijuan'", TextView.class);
        target.tvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
        // Clickable views are first fetched as plain View, so the same object both fills the field
        // and receives the listener.
        view = Utils.findRequiredView(source, R.id.radio_zhifubao, "field 'radioZhifubao' and method 'onClick'");
        target.radioZhifubao = Utils.castView(view, R.id.radio_zhifubao, "field 'radioZhifubao'", RadioButton.class);
        radioZhifubaoView = view;
        // DebouncingOnClickListener drops clicks that come before the previous one has been
        // processed, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.radio_weixin, "field 'radioWeixin' and method 'onClick'");
        target.radioWeixin = Utils.castView(view, R.id.radio_weixin, "field 'radioWeixin'", RadioButton.class);
        radioWeixinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zhifu, "field 'tvZhifu' and method 'onClick'");
        target.tvZhifu = Utils.castView(view, R.id.tv_zhifu, "field 'tvZhifu'", TextView.class);
        tvZhifuView = view;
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
        // A second unbind finds target null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.timeDaojishi = null;
        target.tvJiage = null;
        target.tvGanxifei = null;
        target.tvYouhuijuan = null;
        target.tvYue = null;
        target.radioZhifubao = null;
        target.radioWeixin = null;
        target.tvZhifu = null;

        // Removing the listeners drops the views' references to the anonymous listeners, which
        // capture target.
        radioZhifubaoView.setOnClickListener(null);
        radioZhifubaoView = null;
        radioWeixinView.setOnClickListener(null);
        radioWeixinView = null;
        tvZhifuView.setOnClickListener(null);
        tvZhifuView = null;

        // Cleared last so the check at the top detects any later call.
        this.target = null;
    }
}
