/*
 * Collects a parking spot's details and posts them, with up to three photos, as one multipart
 * request. The location arrives as JSON in the "location" extra, and an event-bus message with
 * code 0 can replace it, after which the address line is redrawn. Submitting requires a detailed
 * address for the charged type and at least one photo for any type, then shows a loading dialog
 * and sends the form fields and images. On a response, a free spot leads to the main tab and a
 * charged spot to the next publish page with the returned data.
 */
package com.garrovia.ld.dahuangfeng.view.chewei.fabu;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrovia.ld.dahuangfeng.R;
import com.garrovia.ld.dahuangfeng.base.baseView.BaseTopBarActivity;
import com.garrovia.ld.dahuangfeng.base.callback.LoadCallback;
import com.garrovia.ld.dahuangfeng.model.EventModel;
import com.garrovia.ld.dahuangfeng.model.FaBuModel;
import com.garrovia.ld.dahuangfeng.model.HttpResResponse;
import com.garrovia.ld.dahuangfeng.model.MapLocationMoldel;
import com.garrovia.ld.dahuangfeng.util.LoadingDialogManager;
import com.garrovia.ld.dahuangfeng.util.Navigator;
import com.garrovia.ld.dahuangfeng.util.ShareUtil;
import com.garrovia.ld.dahuangfeng.util.UrlConstants;
import com.garrovia.ld.dahuangfeng.util.baseUtil.PhotoPicker;
import com.garrovia.ld.dahuangfeng.util.baseUtil.ToastHelper;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 发布车位-停车位信息
 */
public class FaBuXinXiActivity extends BaseTopBarActivity {
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_dizhi)
    TextView tvDizhi;
    @BindView(R.id.layout_dizhi)
    LinearLayout layoutDizhi;
    @BindView(R.id.edit_xiangXiDiZhi)
    EditText editXiangXiDiZhi;
    @BindView(R.id.edit_beizhu)
    EditText editBeizhu;
    @BindView(R.id.rv_zhaoPian)
    RecyclerView rvZhaoPian;
    @BindView(R.id.tv_faBuCheWei)
    TextView tvFaBuCheWei;
    private PhotoPicker photoPicker;
    private ShareUtil.ParkingFeeType parkingType;
    /**
     * Read by showAddress and by every location field of the upload. It is replaced whole when an
     * event with code 0 arrives.
     */
    private MapLocationMoldel locationModel;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_fabuxinxi;
    }

    @Override
    protected String getTitleText() {
        return "设置车位信息";
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    protected void handleEvent(EventModel event) {
        // Events with any other code are ignored. A code-0 payload is cast straight to
        // MapLocationMoldel.
        if(event.getCode()==0){
            locationModel = (MapLocationMoldel) event.getData();
            showAddress();
        }
    }

    @Override
    protected void loadData() {
        locationModel=new Gson().fromJson(getIntent().getStringExtra("location"),MapLocationMoldel.class);
        parkingType = (ShareUtil.ParkingFeeType) getIntent().getSerializableExtra("type");
        if (parkingType == ShareUtil.ParkingFeeType.MianFei) {
            tvType.setText("共享车位");
        } else {
            tvType.setText("红包车位");
        }
        showAddress();

        // The picker owns the selected photos, capped at three. It needs the onActivityResult
        // forwarding below to record picks, and its list is read only at submit time.
        photoPicker = PhotoPicker.create(activity).setMaxSelectNum(3).setupDefault(rvZhaoPian);

        // The top-bar back goes through finishActivity, which this class overrides to open the
        // main tab instead of just closing.
        setLeftClickListener(new LeftClickListener() {
            @Override
            public void onClick() {
                finishActivity();
            }
        });
    }

    private void showAddress(){
        tvDizhi.setText(locationModel.getAddress());
    }

    @OnClick({R.id.layout_dizhi, R.id.tv_faBuCheWei})
    public void onClick(View v) {
        switch (v.getId()) {
            //选择地址
            case R.id.layout_dizhi:
                startActivity(new Intent(activity, XuanZheDiZhiMapActivity.class));
                break;
            //发布车位
            case R.id.tv_faBuCheWei:

                // Only the charged type requires a detailed address. The free type may send an
                // empty detailedaddress.
                if(parkingType==ShareUtil.ParkingFeeType.ShouFei && editXiangXiDiZhi.getText().toString().isEmpty()){
                    ToastHelper.showToast("红包车位详细地址不能为空!");
                    return;
                }
                if(photoPicker.getSelectedMedia().size()==0){
                    ToastHelper.showToast("请添加车位照片,至少一张!");
                    return;
                }
                // The dialog is dismissed only in onData shown below.
                LoadingDialogManager.getInstance().showLoading(activity);
                // tag(this) marks the request with this activity so OkGo can cancel it by tag.
                PostRequest request=OkGo.post(UrlConstants.parkingsUrl)
                        .tag(this)
                        .isMultipart(true)
                        .params("province",locationModel.getProvince())
                        .params("city",locationModel.getCity())
                        .params("county",locationModel.getDistrict())
                        .params("gpsaddress",locationModel.getAddress())
                        .params("detailedaddress",editXiangXiDiZhi.getText().toString())
                        .params("longitude",locationModel.getLon())
                        .params("poi",locationModel.getPoi())
                        .params("latitude",locationModel.getLat())
                        .params("remark",editBeizhu.getText().toString());
                // parkingtype is "1" for MianFei and "0" for every other value, including null.
                if(parkingType == ShareUtil.ParkingFeeType.MianFei){
                    request.params("parkingtype","1");
                }else{
                    request.params("parkingtype","0");
                }
                List<File> files = new ArrayList<>();
                // Each photo is sent from its compressed path whenever isCompressed is true,
                // whether or not it was cut; otherwise its original path is used. For example,
                // three photos with only the second compressed give original, compressed and
                // original paths, in selection order.
                for (int i = 0; i < photoPicker.getSelectedMedia().size(); i++) {
                    if (photoPicker.getSelectedMedia().get(i).isCompressed()||(photoPicker.getSelectedMedia().get(i).isCut()&&photoPicker.getSelectedMedia().get(i).isCompressed())) {
                        files.add(new File(photoPicker.getSelectedMedia().get(i).getCompressPath()));
                    } else {
                        files.add(new File(photoPicker.getSelectedMedia().get(i).getPath()));
                    }
                }
                request.addFileParams("images",files);

                // A free spot returns the user to the main tab. A charged spot passes the
                // FaBuModel from the response on to the next publish page.
                request.execute(new LoadCallback<HttpResResponse<FaBuModel>>(){
                    @Override
                    protected void onData(HttpResResponse<FaBuModel> response, Call call, Response rawResponse) {
                        LoadingDialogManager.getInstance().dismissDialog();
                        ToastHelper.showToast(response.getMessage());
                        if (parkingType == ShareUtil.ParkingFeeType.MianFei) {
                            //共享车位
                            Navigator.openMainTab(activity);
                        }else{
                            Navigator.openFaBuPage(activity,response.getData());
                        }
                    }


                });

                return;

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The base call runs first, then the picker takes the results of its own picking requests.
        photoPicker.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Leaving goes through Navigator.openMainTab rather than a plain finish, for both back and the
     * top bar.
     */
    @Override
    protected void finishActivity() {
        Navigator.openMainTab(activity);
    }
}
