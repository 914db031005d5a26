/*
 * Binds SheZhiActivity's eight clickable views to its fields and gives each one a debounced click
 * listener that forwards to onClick(View), where the view id selects the action. Each view is
 * looked up once with findRequiredView, which is ButterKnife's check that the id is present, then
 * cast to its field type with castView. The same view is also kept in a private field of this
 * binding. unbind clears the activity fields, removes every listener and drops the stored views,
 * then nulls target, so bindings can be cleared only once. The sound switch is wired through a
 * click listener like the rows.
 */
package com.garrovia.ld.dahuangfeng.view.menu.shezhi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrovia.ld.dahuangfeng.R;

public class SheZhiActivity_ViewBinding<T extends SheZhiActivity> implements Unbinder {

    /**
     * Non-null between the constructor and unbind, and unbind uses the null value to detect a
     * repeat call.
     */
    protected T target;
    /**
     * The private view fields hold the same objects as the activity fields, so unbind can still
     * remove listeners after it has nulled target's fields.
     */
    private View layoutYongHuZhiLanView;
    private View layoutYonghuxieyiView;
    private View switchYinxiaoView;
    private View layoutHuancunView;
    private View layoutFankuiView;
    private View layoutGuanyuView;
    private View layoutBanbenView;
    private View tvRemoveLoginView;

    @UiThread
    public SheZhiActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The message names both field and method, because a missing id here breaks the field
        // binding and the click wiring together.
        view = Utils.findRequiredView(source, R.id.layout_yongHuZhiLan, "field 'layoutYongHuZhiLan' and method 'onClick'");
        // castView fails at bind time if the layout gives this id a view that is not a
        // LinearLayout.
        target.layoutYongHuZhiLan = Utils.castView(view, R.id.layout_yongHuZhiLan, "field 'layoutYongHuZhiLan'", LinearLayout.class);
        layoutYongHuZhiLanView = view;
        // DebouncingOnClickListener drops a second click that arrives before the first is
        // released, so a double tap opens one page, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_yonghuxieyi, "field 'layoutYonghuxieyi' and method 'onClick'");
        target.layoutYonghuxieyi = Utils.castView(view, R.id.layout_yonghuxieyi, "field 'layoutYonghuxieyi'", LinearLayout.class);
        layoutYonghuxieyiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The switch gets a click listener, not a checked-change listener. Only user taps reach
        // setSoundOn; setChecked in loadData does not.
        view = Utils.findRequiredView(source, R.id.switch_yinxiao, "field 'switchYinxiao' and method 'onClick'");
        // The view is cast to Switch, which is the type onClick relies on when it reads isChecked.
        target.switchYinxiao = Utils.castView(view, R.id.switch_yinxiao, "field 'switchYinxiao'", Switch.class);
        switchYinxiaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This row's clicks lead to the recursive cache clearing in deleteFiles.
        view = Utils.findRequiredView(source, R.id.layout_huancun, "field 'layoutHuancun' and method 'onClick'");
        target.layoutHuancun = Utils.castView(view, R.id.layout_huancun, "field 'layoutHuancun'", LinearLayout.class);
        layoutHuancunView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The feedback, about and version rows below all open new activities from onClick.
        view = Utils.findRequiredView(source, R.id.layout_fankui, "field 'layoutFankui' and method 'onClick'");
        target.layoutFankui = Utils.castView(view, R.id.layout_fankui, "field 'layoutFankui'", LinearLayout.class);
        layoutFankuiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_guanyu, "field 'layoutGuanyu' and method 'onClick'");
        target.layoutGuanyu = Utils.castView(view, R.id.layout_guanyu, "field 'layoutGuanyu'", LinearLayout.class);
        layoutGuanyuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_banben, "field 'layoutBanben' and method 'onClick'");
        target.layoutBanben = Utils.castView(view, R.id.layout_banben, "field 'layoutBanben'", LinearLayout.class);
        layoutBanbenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The logout text is cast to TextView rather than LinearLayout, so the layout must keep it
        // as a TextView.
        view = Utils.findRequiredView(source, R.id.tv_remove_login, "field 'tvRemoveLogin' and method 'onClick'");
        target.tvRemoveLogin = Utils.castView(view, R.id.tv_remove_login, "field 'tvRemoveLogin'", TextView.class);
        tvRemoveLoginView = view;
        // Leads to logout followed by finish, after which unbind is expected to run with the
        // activity's teardown.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Throws on a second call, because target is set to null at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // Activity fields are cleared first, while the binding's own copies of the views stay
        // available for listener removal.
        target.layoutYongHuZhiLan = null;
        target.layoutYonghuxieyi = null;
        target.switchYinxiao = null;
        target.layoutHuancun = null;
        target.layoutFankui = null;
        target.layoutGuanyu = null;
        target.layoutBanben = null;
        target.tvRemoveLogin = null;

        // Each stored view has its listener removed before the reference is dropped, for the same
        // eight views wired in the constructor.
        layoutYongHuZhiLanView.setOnClickListener(null);
        layoutYongHuZhiLanView = null;
        layoutYonghuxieyiView.setOnClickListener(null);
        layoutYonghuxieyiView = null;
        switchYinxiaoView.setOnClickListener(null);
        switchYinxiaoView = null;
        layoutHuancunView.setOnClickListener(null);
        layoutHuancunView = null;
        layoutFankuiView.setOnClickListener(null);
        layoutFankuiView = null;
        layoutGuanyuView.setOnClickListener(null);
        layoutGuanyuView = null;
        layoutBanbenView.setOnClickListener(null);
        layoutBanbenView = null;
        tvRemoveLoginView.setOnClickListener(null);
        tvRemoveLoginView = null;

        // Nulling target last makes any further unbind fail with the guard above.
        this.target = null;
    }
}
