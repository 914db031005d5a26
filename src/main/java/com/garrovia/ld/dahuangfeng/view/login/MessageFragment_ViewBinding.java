/*
 * Connects a MessageFragment's layout to its fields and sends clicks on five of those views to the
 * fragment's single onClick method. The constructor finds each view by id in the source view and
 * casts it to the field's type. For each clickable view it also keeps a private reference and
 * attaches a debouncing listener. unbind reverses this in a fixed order: target fields first, then
 * listeners, then the target itself. A second unbind call throws.
 */
package com.garrovia.ld.dahuangfeng.view.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrovia.ld.dahuangfeng.R;

public class MessageFragment_ViewBinding<T extends MessageFragment> implements Unbinder {
    /**
     * Holds the bound fragment until unbind. Null here means the bindings were already cleared.
     */
    protected T target;

    /**
     * These five views carry click listeners. They are kept here so unbind can still detach the
     * listeners after it has nulled the matching fields on the target.
     */
    private View layoutBackView;
    private View btnGoView;
    private View layoutSendMessageView;
    private View tvTiaohuan2View;
    private View layoutFinishView;

    @UiThread
    public MessageFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The untyped view is fetched first because it is needed twice: cast into the field, and
        // used as the listener host. If the id is missing from the layout, ButterKnife fails and
        // its message includes the quoted description.
        view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onClick'");
        target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", FrameLayout.class);
        layoutBackView = view;
        // All five listeners call the same target.onClick, so the fragment must tell the views
        // apart by their id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views with no click handling are found and cast in one call and are not kept, because
        // unbind has no listener to remove from them.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_go, "field 'btnGo' and method 'onClick'");
        target.btnGo = Utils.castView(view, R.id.btn_go, "field 'btnGo'", TextView.class);
        btnGoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvDianhua = Utils.findRequiredViewAsType(source, R.id.tv_dianhua, "field 'tvDianhua'", TextView.class);
        target.editYanzhenma = Utils.findRequiredViewAsType(source, R.id.edit_yanzhenma, "field 'editYanzhenma'", EditText.class);
        view = Utils.findRequiredView(source, R.id.layout_sendMessage, "field 'layoutSendMessage' and method 'onClick'");
        target.layoutSendMessage = Utils.castView(view, R.id.layout_sendMessage, "field 'layoutSendMessage'", FrameLayout.class);
        layoutSendMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.layoutBianji = Utils.findRequiredViewAsType(source, R.id.layout_bianji, "field 'layoutBianji'", LinearLayout.class);
        target.tvTiaohuan = Utils.findRequiredViewAsType(source, R.id.tv_tiaohuan, "field 'tvTiaohuan'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_tiaohuan2, "field 'tvTiaohuan2' and method 'onClick'");
        target.tvTiaohuan2 = Utils.castView(view, R.id.tv_tiaohuan2, "field 'tvTiaohuan2'", TextView.class);
        tvTiaohuan2View = view;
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
        target.tvDuanxin = Utils.findRequiredViewAsType(source, R.id.tv_duanxin, "field 'tvDuanxin'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // unbind works only once. After the first call target is null, so a repeat call fails here
        // instead of touching released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.layoutBack = null;
        target.imageView = null;
        target.btnGo = null;
        target.tvDianhua = null;
        target.editYanzhenma = null;
        target.layoutSendMessage = null;
        target.layoutBianji = null;
        target.tvTiaohuan = null;
        target.tvTiaohuan2 = null;
        target.layoutFinish = null;
        target.tvDuanxin = null;

        // Listeners are removed through the saved references, since the target fields were already
        // set to null above.
        layoutBackView.setOnClickListener(null);
        layoutBackView = null;
        btnGoView.setOnClickListener(null);
        btnGoView = null;
        layoutSendMessageView.setOnClickListener(null);
        layoutSendMessageView = null;
        tvTiaohuan2View.setOnClickListener(null);
        tvTiaohuan2View = null;
        layoutFinishView.setOnClickListener(null);
        layoutFinishView = null;

        // Clearing the target last is what arms the guard above against a second unbind.
        this.target = null;
    }
}
