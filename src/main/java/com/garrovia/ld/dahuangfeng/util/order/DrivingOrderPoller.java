/*
 * Looks up the user's unfinished order on the server and opens the matching screen once one is
 * found. start stores the current position and sets the attempt budget, query sends one request,
 * and retry either sends another or gives up by dismissing the shared loading dialog. Attempts
 * repeat only while the server returns no order or the request fails.
 */
package com.garrovia.ld.dahuangfeng.util.order;

import android.app.Activity;

import com.garrovia.ld.dahuangfeng.base.callback.LoadCallback;
import com.garrovia.ld.dahuangfeng.model.DrivingOrderVMModel;
import com.garrovia.ld.dahuangfeng.model.HttpResResponse;
import com.garrovia.ld.dahuangfeng.util.LoadingDialogManager;
import com.garrovia.ld.dahuangfeng.util.Navigator;
import com.garrovia.ld.dahuangfeng.util.UrlConstants;
import com.garrovia.ld.dahuangfeng.util.ShareUtil.OrderOperation;
import com.lzy.okgo.OkGo;
import com.orhanobut.logger.Logger;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 查询是否存在行程中的订单;
 * 作用:查询未结束的订单,并更新
 */
public class DrivingOrderPoller {
    private double longitude;
    private double latitude;

    /**
     * Attempts still allowed; start sets it and each query uses one up.
     */
    private int retryCount = 0;
    private Activity activity;

    public DrivingOrderPoller(Activity activity) {
        this.activity = activity;
    }

    public void start(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        // With the trip flag set the budget is 10 attempts, otherwise 5; with 5, the queries leave
        // the counter at 4, 3, 2, 1, 0, and a miss on the fifth ends polling.
        if (Navigator.hasTrip()) {
            retryCount = 10;
        } else {
            retryCount = 5;
        }
        query();
    }

    public void query() {
        // The counter drops before the login check, so an attempt is spent even when no request
        // goes out, and a logged-out user leaves the loading dialog as it is.
        retryCount--;
        Logger.d("开始查询行程 剩余次数:" + retryCount);
        if (!Navigator.isLoggedIn()) return;
        // Cancelling by this instance's tag keeps only one lookup in flight per poller.
        OkGo.getInstance().cancelTag(this);

        OkGo.get(UrlConstants.getUnendOrdersUrl)
                .tag(this)
                .execute(new LoadCallback<HttpResResponse<DrivingOrderVMModel>>() {
                    @Override
                    protected void onData(HttpResResponse<DrivingOrderVMModel> response, Call call, Response rawResponse) {
                        DrivingOrderVMModel orderInfoModel = response.getData();
                        if (orderInfoModel != null) {
                            LoadingDialogManager.getInstance().dismissDialog();
                            // The order is stamped with the stored position before it is handed to
                            // the next screen.
                            orderInfoModel.setMe_latitude(latitude);
                            orderInfoModel.setMe_longitude(longitude);
                            // Status 300 opens the order operation screen with pingjia; any other
                            // status clears the trip flag and opens navigation with the full
                            // model.
                            if (orderInfoModel.getStatus() == 300) {
                                Navigator.openOrderOperation(activity, "" + orderInfoModel.getId(), OrderOperation.pingjia);
                            } else {
                                Navigator.setTrip(false);
                                Navigator.openNavigation(activity, orderInfoModel);
                            }
                        } else {
                            retry();
                        }
                    }

                    @Override
                    public void onFailure(Call call, Response response, Exception e) {
                        retry();
                        Logger.e("查询行程网络连接错误!");
                    }
                });
    }

    private void retry() {
        if (retryCount != 0) {
            query();
        } else {
            LoadingDialogManager.getInstance().dismissDialog();
        }
    }

}
