/*
 * Base for network callbacks that stops an optional SwipeRefreshLayout spinner and reports each
 * request's outcome. On success it ends refreshing, shows the activity's content if one was given,
 * logs the request and the result as JSON, then passes the parsed value to the abstract onData().
 * On failure it shows the activity's error state, ends refreshing, dismisses the shared loading
 * dialog and logs the request method and URL. A 401 or 403 response then shows a re-login toast
 * and logs the user out, and any other response code toasts the exception message. With no
 * response at all, the toast text is chosen from the exception message. Only the two-argument
 * constructor sets the activity.
 */
package com.garrovia.ld.dahuangfeng.base.callback;

import android.support.v4.widget.SwipeRefreshLayout;

import com.garrovia.ld.dahuangfeng.base.baseView.BaseBarOrLoadingActivity;
import com.garrovia.ld.dahuangfeng.util.LoadingDialogManager;
import com.garrovia.ld.dahuangfeng.util.Navigator;
import com.garrovia.ld.dahuangfeng.util.baseUtil.ToastHelper;
import com.lzy.okgo.request.BaseRequest;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import okhttp3.Call;
import okhttp3.Response;

public abstract class LoadCallback<T> extends BaseCallback<T> {

    private SwipeRefreshLayout refreshLayout;
    private BaseBarOrLoadingActivity activity;

    public LoadCallback() {
        this(null);
    }

    public LoadCallback(SwipeRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    public LoadCallback(SwipeRefreshLayout refreshLayout, BaseBarOrLoadingActivity activity) {
        this.refreshLayout = refreshLayout;
        this.activity = activity;
    }

    @Override
    public void onStart(BaseRequest request) {
        super.onStart(request);
    }

    @Override
    public void onFailure(Call call, Response response, Exception e) {
        if (activity!=null){
            activity.showError();
        }
        hideRefresh();
        LoadingDialogManager.getInstance().dismissDialog();
        // Example: a timed-out GET gives "Exception:connect timed out GET: " followed by the
        // request URL.
        String info = "Exception:" + e.getMessage() + " " + call.request().method() + ": " + call.request().url();
        if (response != null) {
            Logger.e("服务器请求错误  " + info + "  code:" + response.code() + "   message:" + response.message());
            // Both unauthorised and forbidden responses end the session through
            // Navigator.logout().
            switch (response.code()) {
                case 401:
                case 403:
                    ToastHelper.showToast("用户账户异常!请重新登录!");
                    Navigator.logout();
                    break;
                default:
                    ToastHelper.showToast(e.getMessage());
                    break;
            }

        } else {
            Logger.e("网络请求错误  " + info);
            // A null message is handled apart, since switching on a null String throws
            // NullPointerException.
            if (e.getMessage()==null){
                ToastHelper.showToast("网络连接错误!");
            }else {
                switch (e.getMessage()) {
                    // Only this exact message text matches; any other wording gets the generic
                    // connection error toast.
                    case "connect timed out":
                        ToastHelper.showToast("网络连接超时!");
                        break;
                    default:
                        ToastHelper.showToast("网络连接错误!");
                        break;
                }
            }

        }
    }

    /**
     * Also called from ListCallback.onSuccess() before this class's own onSuccess() runs.
     */
    protected void hideRefresh() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onSuccess(T t, Call call, Response response) {
        hideRefresh();
        if (activity!=null){
            activity.showContent();
        }
        Logger.e("请求成功 " + call.request().method() + ": " + call.request().url());
        // Serialises the whole result with a new Gson instance on every success, just for the
        // debug log.
        Logger.d(new Gson().toJson(t));
        onData(t, call, response);
    }

    protected abstract void onData(T t, Call call, Response response);

}
