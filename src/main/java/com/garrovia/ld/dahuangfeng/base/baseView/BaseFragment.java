/*
 * Base fragment that mirrors BaseActivity for fragment views. onCreateView inflates getLayoutId
 * without attaching it and registers with EventBus when needEventBus allows. It then runs
 * initViews, ButterKnife binding, initData and initListeners in that order and returns the
 * inflated view. onAttach stores the host as a BaseActivity, which setupSwipeRefresh and
 * subclasses use as their Context. onDestroy unregisters from EventBus, and sendSmsCode posts the
 * same SMS request as the activity version and reports through onSmsCodeSent.
 */
package com.garrovia.ld.dahuangfeng.base.baseView;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.garrovia.ld.dahuangfeng.R;
import com.garrovia.ld.dahuangfeng.base.callback.LoadCallback;
import com.garrovia.ld.dahuangfeng.model.EventModel;
import com.garrovia.ld.dahuangfeng.model.HttpResResponse;
import com.garrovia.ld.dahuangfeng.util.EventBusUtil;
import com.garrovia.ld.dahuangfeng.util.LoadingDialogManager;
import com.garrovia.ld.dahuangfeng.util.UrlConstants;
import com.garrovia.ld.dahuangfeng.util.baseUtil.ToastHelper;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends SupportFragment {
    protected BaseActivity activity;
    protected View rootView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host activity does not extend BaseActivity, so
        // every host of these fragments must extend it.
        activity = (BaseActivity) context;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. rootView is stored first so that initViews can search it.
        rootView = inflater.inflate(getLayoutId(), container, false);
        //eventBus 注册
        if (needEventBus()) {
            EventBusUtil.register(this);
        }
        initViews();
        // Binds against rootView after initViews so that views inflated into it there are
        // included.
        ButterKnife.bind(this, rootView);
        initData(savedInstanceState);
        // initListeners runs last, after views are bound and the data hook has run.
        initListeners();
        return rootView;
    }



    protected abstract int getLayoutId();

    protected void initViews() {

    }

    /**
     * 是否需要开启EventBus
     *
     * @return
     */
    protected boolean needEventBus() {
        // Checked at registration in onCreateView and again in onDestroy, so an override must give
        // the same answer both times.
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventModel eventBusModel) {
        // Delivered on the main thread. Null events never reach handleEvent.
        if (eventBusModel != null) {
            handleEvent(eventBusModel);
        }
    }

    protected void handleEvent(EventModel eventBusModel) {

    }

    protected void initData(Bundle savedInstanceState) {

    }

    protected void initListeners() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (needEventBus()) {
            EventBusUtil.unregister(this);
        }

    }

    /**
     * 发送短信验证码
     *
     * @param phoneNumber
     * @param type
     */
    protected void sendSmsCode(String phoneNumber, String type) {
        // The JSON body keys are description and phonenumber, as in BaseActivity.sendSmsCode.
        Map<String, Object> map = new HashMap<>();
        map.put("description", type);
        map.put("phonenumber", phoneNumber);
        // Unlike the BaseActivity version, no tag(1) is chained here.
        OkGo.post(UrlConstants.smsUrl).upJson(new Gson().toJson(map)).execute(new LoadCallback<HttpResResponse<String>>() {
            @Override
            protected void onData(HttpResResponse<String> data, Call call, Response response) {
                LoadingDialogManager.getInstance().dismissDialog();
                ToastHelper.showToast(data.getMessage());
                onSmsCodeSent(data.getData());

            }
        });


    }

    protected void onSmsCodeSent(String seconds) {
        //不做任何事
    }

    protected void setupSwipeRefresh(SwipeRefreshLayout swipeRefreshLayout,
                                     SwipeRefreshLayout.OnRefreshListener listener) {
        swipeRefreshLayout.setOnRefreshListener(listener);
        //下拉刷新颜色
        swipeRefreshLayout.setColorSchemeColors(ContextCompat
                .getColor(activity, R.color.primary));
    }


}
