/*
 * Handles parking spots in a list. bindItem fills one row from a CheWeiModel and wires two taps:
 * one opens the spot's detail screen, and the other records the spot and calls
 * requestParkingOrder. That request checks login and asks the server whether the spot can be used
 * from the caller's current coordinates. It then hands a type-0 spot back through ParkingCallback,
 * starts navigation for a type-1 spot with the returned order, or opens the screen for adding a
 * plate. Coordinates are read from ParkingCallback at the moment they are needed.
 */
package com.garrovia.ld.dahuangfeng.util.order;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garrovia.ld.dahuangfeng.R;
import com.garrovia.ld.dahuangfeng.base.callback.LoadCallback;
import com.garrovia.ld.dahuangfeng.model.CheWeiModel;
import com.garrovia.ld.dahuangfeng.model.DrivingOrderVMModel;
import com.garrovia.ld.dahuangfeng.model.HttpResResponse;
import com.garrovia.ld.dahuangfeng.model.IsChePaiModel;
import com.garrovia.ld.dahuangfeng.util.LoadingDialogManager;
import com.garrovia.ld.dahuangfeng.util.Navigator;
import com.garrovia.ld.dahuangfeng.util.UrlConstants;
import com.garrovia.ld.dahuangfeng.util.baseUtil.FormatUtils;
import com.garrovia.ld.dahuangfeng.util.baseUtil.ToastHelper;
import com.lzy.okgo.OkGo;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 处理预订车位逻辑
 */
public class ParkingOrderHelper {
    
    private ParkingCallback listener;
    private Activity activity;
    /**
     * Static, so the chosen spot is shared by every instance. requestParkingOrder reads it and
     * needs it set before it runs.
     */
    private static CheWeiModel selectedSpot;
    
    /**
     * Supplies the user's current position for requests and navigation, and receives type-0 spots
     * that passed the server check.
     */
    public interface ParkingCallback {
        
        double getLongitude();
        
        double getLatitude();
        
        void onSpotSelected(CheWeiModel spot);
        
    }
    
    public ParkingOrderHelper(Activity activity, ParkingCallback listener) {
        this.listener=listener;
        this.activity=activity;
    }
    
    public void bindItem(BaseViewHolder baseViewHolder, final CheWeiModel cheWeiModel) {
        // Distance and duration are server strings; FormatUtils shows a toast for values it cannot
        // parse.
        baseViewHolder
                .setText(R.id.tv_addres, cheWeiModel.getParkingVM().getGpsaddress() + " " + cheWeiModel.getParkingVM().getDetailedaddress())
                .setText(R.id.tv_juli, FormatUtils.formatDistance(cheWeiModel.getDistance()))
                .setText(R.id.tv_shijian, FormatUtils.formatDuration(cheWeiModel.getDuration()));
        
        TextView tv_type_name = baseViewHolder.getView(R.id.tv_type_name);
        TextView tv_type_title = baseViewHolder.getView(R.id.tv_type_title);
        TextView tv_type_money = baseViewHolder.getView(R.id.tv_type_money);
        TextView tv_poi = baseViewHolder.getView(R.id.tv_poi);
        LinearLayout layout_width = baseViewHolder.getView(R.id.layout_width);
        FrameLayout layout_goTingChe = baseViewHolder.getView(R.id.layout_goTingChe);
        
        tv_poi.setText(cheWeiModel.getParkingVM().getPoi());
        // Type 0 shows a price and the allowed arrival window; type 1 hides the price and shows
        // the free text. Any other type shows a toast and leaves those views as the recycled row
        // had them.
        switch (cheWeiModel.getParkingVM().getParkingtype()) {
            case 0:
                tv_type_money.setVisibility(View.VISIBLE);
                tv_type_money.setText(cheWeiModel.getPrice() + "元");
                tv_type_name.setText("红包");
                tv_type_name.setBackgroundColor(FormatUtils.getColor(R.color.hei3));
                tv_type_name.setTextColor(FormatUtils.getColor(R.color.primary));
                // mintime and maxtime are seconds, turned into epoch milliseconds. The 1000L
                // literal makes the product a long, so it cannot overflow int.
                tv_type_title.setText("最早允许" + FormatUtils.formatTime(cheWeiModel.getParkingVM().getMintime() * 1000L) + "到达,最晚允许" + FormatUtils.formatTime(cheWeiModel.getParkingVM().getMaxtime() * 1000L));
                break;
            case 1:
                tv_type_money.setVisibility(View.GONE);
                tv_type_name.setText("共享");
                tv_type_name.setBackgroundColor(FormatUtils.getColor(R.color.lv1));
                tv_type_name.setTextColor(FormatUtils.getColor(R.color.white));
                tv_type_title.setText(activity.getString(R.string.mianfei_name));
                break;
            default:
                ToastHelper.showToast("服务器异常!车位类型出错!");
        }
        layout_goTingChe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored before the request because requestParkingOrder takes no argument and
                // reads the static field.
                selectedSpot=cheWeiModel;
                requestParkingOrder();
            }
        });
        layout_width.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openCheWeiDetail(activity, cheWeiModel, listener.getLatitude(), listener.getLongitude());
            }
        });
    }
    
    public void requestParkingOrder() {
        // When not logged in, it opens login and stops before showing the loading dialog.
        if (!Navigator.isLoggedIn()) {
            Navigator.openLogin();
            return;
        }
        LoadingDialogManager.getInstance().showLoading(activity);
        // Cancels any earlier request tagged with this helper, so a quick second tap replaces the
        // first request instead of running beside it.
        OkGo.getInstance().cancelTag(this);
        OkGo.get(UrlConstants.checkParkingUrl)
                .params("parkingid", selectedSpot.getParkingVM().getId())
                .params("longitude", listener.getLongitude())
                .params("latitude", listener.getLatitude())
                .tag(this).execute(new LoadCallback<HttpResResponse<IsChePaiModel>>() {
            @Override
            protected void onData(HttpResResponse<IsChePaiModel> httpResResponse, Call call, Response response) {
                // The loading dialog is closed on every delivered response, before any branch.
                LoadingDialogManager.getInstance().dismissDialog();
                if (httpResResponse.getData() == null) {
                    ToastHelper.showDataError();
                }else if(httpResResponse.getData().getKey().equals("200")){
                    switch (selectedSpot.getParkingVM().getParkingtype()){
                        // 0 : 红包
                        case 0:
                            listener.onSpotSelected(selectedSpot);
                            break;
                            // 1 : 共享
                        case 1:
                            // For shared spots the server returns the driving order, and the
                            // user's position is added to it before navigation opens.
                            DrivingOrderVMModel drivingOrderVM = httpResResponse.getData().getData();
                            drivingOrderVM.setMe_latitude(listener.getLatitude());
                            drivingOrderVM.setMe_longitude(listener.getLongitude());
                            Navigator.openNavigation(activity, drivingOrderVM);
                            break;
                        default:
                            ToastHelper.showToast("服务器异常!车位类型出错!");
                    }
                }else {
                    Navigator.openAddChePaiNew(activity);
                }
            }
        });
    }
    
}
