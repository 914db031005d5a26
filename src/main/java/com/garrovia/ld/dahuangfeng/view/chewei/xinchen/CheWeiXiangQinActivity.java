/*
 * Shows the details of one parking spot passed in the intent and lets the user book it. loadData
 * fills the banner and text views and adjusts the layout to the spot type, closing the screen when
 * the type is unknown. The button, or an event with code 1 carrying "3", runs checkAndBook. After
 * a server check, that method opens payment for type 0 or navigation for type 1. It opens
 * openAddChePai instead when the check's key is not "200".
 */
package com.garrovia.ld.dahuangfeng.view.chewei.xinchen;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.garrovia.ld.dahuangfeng.R;
import com.garrovia.ld.dahuangfeng.base.baseView.BaseTopBarActivity;
import com.garrovia.ld.dahuangfeng.base.callback.LoadCallback;
import com.garrovia.ld.dahuangfeng.model.CheWeiModel;
import com.garrovia.ld.dahuangfeng.model.DrivingOrderVMModel;
import com.garrovia.ld.dahuangfeng.model.EventModel;
import com.garrovia.ld.dahuangfeng.model.HttpResResponse;
import com.garrovia.ld.dahuangfeng.model.IsChePaiModel;
import com.garrovia.ld.dahuangfeng.util.BannerController;
import com.garrovia.ld.dahuangfeng.util.LoadingDialogManager;
import com.garrovia.ld.dahuangfeng.util.Navigator;
import com.garrovia.ld.dahuangfeng.util.UrlConstants;
import com.garrovia.ld.dahuangfeng.util.baseUtil.FormatUtils;
import com.garrovia.ld.dahuangfeng.util.baseUtil.ToastHelper;
import com.lzy.okgo.OkGo;

import okhttp3.Call;
import okhttp3.Response;

public class CheWeiXiangQinActivity extends BaseTopBarActivity {
    
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.tv_poi)
    TextView tvPoi;
    @BindView(R.id.tv_addres)
    TextView tvAddres;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_beizhu)
    TextView tvBeizhu;
    @BindView(R.id.tv_juli)
    TextView tvJuli;
    @BindView(R.id.tv_shijian)
    TextView tvShijian;
    @BindView(R.id.tv_time_star)
    TextView tvTimeStar;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    @BindView(R.id.layout_shijian)
    LinearLayout layoutShijian;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    @BindView(R.id.tv_type_money)
    TextView tvTypeMoney;
    @BindView(R.id.tv_btn)
    TextView tvBtn;
    private BannerController bannerHelper;
    private CheWeiModel cheWei;
    /**
     * Parsed from the string extras "la" and "lon". They are sent to the server as numbers but
     * passed to openPayment as strings.
     */
    private double latitude;
    private double longitude;
    
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_cheweixiangqin;
    }
    
    @Override
    protected String getTitleText() {
        return "车位基本详情";
    }
    
    @Override
    protected boolean needEventBus() {
        return true;
    }
    
    @Override
    protected void handleEvent(EventModel event) {
        if (event.getCode() == 1) {
            if (((String) event.getData()).equals("3")) {
                checkAndBook();
            }
        }
    }
    
    @Override
    protected void loadData() {
        // The spot arrives serialized under "Model". A missing "la" or "lon" extra makes
        // parseDouble throw before any view is filled.
        cheWei = (CheWeiModel) getIntent().getSerializableExtra("Model");
        latitude = Double.parseDouble(getIntent().getStringExtra("la"));
        longitude = Double.parseDouble(getIntent().getStringExtra("lon"));
        bannerHelper = new BannerController(convenientBanner, this);
        bannerHelper.bindImages(cheWei.getParkingVM().getImages());
        
        tvPoi.setText(cheWei.getParkingVM().getPoi());
        tvAddres.setText(cheWei.getParkingVM().getGpsaddress() + " " + cheWei.getParkingVM().getDetailedaddress());
        tvBeizhu.setText(cheWei.getParkingVM().getRemark());
        tvJuli.setText(FormatUtils.formatDistance(cheWei.getDistance()));
        tvShijian.setText(FormatUtils.formatDuration(cheWei.getDuration()));
        
        switch (cheWei.getParkingVM().getParkingtype()) {
            case 0:
                tvTip.setVisibility(View.GONE);
                layoutShijian.setVisibility(View.VISIBLE);
                // Multiplying by the long literal 1000L does the arithmetic in long, so 3,000,000
                // * 1000L gives 3,000,000,000 instead of overflowing int.
                tvTimeEnd.setText(FormatUtils.formatTime(cheWei.getParkingVM().getMaxtime() * 1000L));
                tvTimeStar.setText(FormatUtils.formatTime(cheWei.getParkingVM().getMintime() * 1000L));
                tvTypeName.setText("红包");
                tvTypeName.setBackgroundColor(FormatUtils.getColor(R.color.hei3));
                tvTypeName.setTextColor(FormatUtils.getColor(R.color.primary));
                tvTypeMoney.setVisibility(View.VISIBLE);
                tvTypeMoney.setText(cheWei.getPrice() + "元");
                break;
            case 1:
                tvTip.setVisibility(View.VISIBLE);
                layoutShijian.setVisibility(View.GONE);
                tvTypeName.setText("共享");
                tvTypeName.setBackgroundColor(FormatUtils.getColor(R.color.lv1));
                tvTypeName.setTextColor(FormatUtils.getColor(R.color.white));
                tvTypeMoney.setVisibility(View.GONE);
                break;
            // Any type other than 0 or 1 is treated as a server error: a toast is shown, then the
            // activity finishes.
            default:
                ToastHelper.showToast("服务器异常!车位类型出错!");
                finish();
                break;
            
            
        }
    }
    
    /**
     * Shared by the button and the event handler. A logged-out user is only sent to
     * login; otherwise the server checks the spot before any navigation.
     */
    public void checkAndBook() {
        if (!Navigator.isLoggedIn()) {
            Navigator.openLogin();
        } else {
            // Shown before the request is sent; onData dismisses it as its first step.
            LoadingDialogManager.getInstance().showLoading(activity);
            // Cancels an earlier check still tagged with this activity, so repeated taps or events
            // leave only the newest request running.
            OkGo.getInstance().cancelTag(this);
            LoadCallback<HttpResResponse<IsChePaiModel>> checkCallback = new LoadCallback<HttpResResponse<IsChePaiModel>>() {
                @Override
                protected void onData(HttpResResponse<IsChePaiModel> response, Call call, Response rawResponse) {
                    LoadingDialogManager.getInstance().dismissDialog();
                    // A null payload gets the generic data-error toast and causes no navigation.
                    if (response.getData() == null) {
                        ToastHelper.showDataError();
                    } else {
                        // Only key "200" lets booking go ahead. Any other key opens openAddChePai
                        // with "3", the same value handleEvent checks for on code-1 events.
                        if (response.getData().getKey().equals("200")) {
                            switch (cheWei.getParkingVM().getParkingtype()) {
                                case 0:
                                    // The coordinates are turned into strings by concatenation
                                    // here, so 30.5 becomes "30.5".
                                    Navigator.openPayment(
                                            activity, cheWei.getParkingVM().getId() + "", longitude + "", latitude + ""
                                    );
                                    break;
                                case 1:
                                    // For type 1 the order model returned by the server is reused
                                    // and given the user's position before navigation opens.
                                    DrivingOrderVMModel vm = response.getData().getData();
                                    vm.setMe_latitude(latitude);
                                    vm.setMe_longitude(longitude);
                                    Navigator.openNavigation(activity, vm);
                                    break;
                                default:
                                    ToastHelper.showToast("服务器异常!车位类型出错!");
                                    break;
                            }
            
                        } else {
                            Navigator.openAddChePai(activity, "3");
                        }
        
                    }
                }
            };
            // The request is tagged with this activity, which is the tag the cancelTag call above
            // matches.
            OkGo.get(UrlConstants.checkParkingUrl)
                    .params("parkingid", cheWei.getParkingVM().getId())
                    .params("longitude", longitude)
                    .params("latitude", latitude)
                    .tag(this)
                    .execute(checkCallback);
        }
    }
    
    @OnClick(R.id.tv_btn)
    public void onClick() {
        checkAndBook();
    }
}
