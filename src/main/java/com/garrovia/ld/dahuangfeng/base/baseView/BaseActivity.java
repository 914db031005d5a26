/*
 * Base activity that sets a fixed creation order for its subclasses. It registers itself with
 * ActivityStack, sets the layout from getLayoutId and registers with EventBus when needEventBus
 * allows. It then calls initViews, binds ButterKnife, and runs initData, afterInitData and
 * loadData in that order. Subclasses override these empty hooks instead of onCreate. onDestroy
 * undoes the registrations and cancels network requests tagged 1, the tag sendSmsCode puts on its
 * SMS request.
 */
package com.garrovia.ld.dahuangfeng.base.baseView;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;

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

import me.yokeyword.fragmentation.SupportActivity;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends SupportActivity {

    /**
     * Set to this in onCreate so anonymous classes and helpers such as setupSwipeRefresh can use
     * the activity as a Context.
     */
    protected Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        ActivityStack.push(this);
        // setContentView must run before initViews so that subclasses can find their views there.
        setContentView(getLayoutId());
        //eventBus 注册
        if (needEventBus()) {
            EventBusUtil.register(this);
        }
        initViews();
        // Binding runs after initViews so views that subclasses inflate there, such as the content
        // and top bar layouts of BaseBarOrLoadingActivity, already exist when ButterKnife looks
        // them up. Bound fields are therefore not yet set inside initViews.
        ButterKnife.bind(this);
        initData(savedInstanceState);
        afterInitData();
        loadData();
    }

    protected void setupSwipeRefresh(SwipeRefreshLayout swipeRefreshLayout,
                                     SwipeRefreshLayout.OnRefreshListener listener) {
        swipeRefreshLayout.setOnRefreshListener(listener);
        //下拉刷新颜色
        swipeRefreshLayout.setColorSchemeColors(ContextCompat
                .getColor(activity, R.color.primary));
    }


    protected abstract int getLayoutId();

    /**
     * 是否需要开启EventBus
     *
     * @return
     */
    protected boolean needEventBus() {
        // The result is read in both onCreate and onDestroy, so an override must return the same
        // value each time or the register and unregister calls won't pair.
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(final EventModel eventBusModel) {
        // Called on the main thread. Null events are dropped, and handleEvent runs only when
        // needEventBus returned true at registration.
        if (eventBusModel != null) {
            handleEvent(eventBusModel);
        }
    }

    protected void handleEvent(EventModel eventBusModel) {
    }

    /**
     * 初始化视图
     */
    protected void initViews() {
    }

    /**
     * 初始化数据
     *
     * @param savedInstanceState
     */
    protected void initData(Bundle savedInstanceState) {
    }

    /**
     * 网络数据请求
     */
    protected void loadData() {
    }

    protected void finishActivity() {
        finish();
    }

    protected void afterInitData() {
    }

    /**
     * With more than one back-stack entry, pop() runs; with one or none, finishActivity runs
     * instead.
     */
    @Override
    public void onBackPressedSupport() {
        //在任何Fragment中按下回退都会执行到这
        /**
         * 如果回退的fragment数量大于1个，才执行此处，
         * 避免最后一个被弹出剩下空白
         */
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            finishActivity();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (needEventBus()) {
            EventBusUtil.unregister(this);
        }
        //退出时取消标记为1的网络请求
        OkGo.getInstance().cancelTag(1);
        ActivityStack.remove(this);
    }

    /**
     * 发送短信验证码
     *
     * @param phoneNumber
     * @param type
     */
    protected void sendSmsCode(String phoneNumber, String type) {
        // The request body is this map as JSON, with the key description holding type and the key
        // phonenumber holding phoneNumber.
        Map<String, Object> map = new HashMap<>();
        map.put("description", type);
        map.put("phonenumber", phoneNumber);
        // Chains the same value 1 that onDestroy passes to OkGo.getInstance().cancelTag(...).
        OkGo.post(UrlConstants.smsUrl).tag(1).upJson(new Gson().toJson(map)).execute(new LoadCallback<HttpResResponse<String>>() {
            @Override
            protected void onData(HttpResResponse<String> data, Call call, Response response) {
                // On a successful response the shared loading dialog is dismissed and the server
                // message is shown, then onSmsCodeSent receives the payload string.
                LoadingDialogManager.getInstance().dismissDialog();
                ToastHelper.showToast(data.getMessage());
                onSmsCodeSent(data.getData());

            }
        });


    }

    protected void onSmsCodeSent(String seconds) {
        //不做任何事
    }
}
