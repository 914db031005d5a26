/*
 * Collects the details of a paid parking spot and posts them, with photos, as one multipart
 * request. The location arrives as JSON in the launching intent and can be replaced later by an
 * event with code 0. Each time it changes, the address is shown and a guide price is fetched for
 * its coordinates. Start and end times come from one hour-and-minute picker that both fields
 * share, and isSelectingEndTime decides which field a pick fills. A pick that breaks the time
 * rules resets to 0, which blanks its field. The publish button checks the address, fee, both
 * times and at least one photo before submitPublish runs, and a successful reply opens the result
 * page with the returned record.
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

import com.bigkoo.pickerview.TimePickerView;
import com.garrovia.ld.dahuangfeng.R;
import com.garrovia.ld.dahuangfeng.base.baseView.BaseTopBarActivity;
import com.garrovia.ld.dahuangfeng.base.callback.LoadCallback;
import com.garrovia.ld.dahuangfeng.model.EventModel;
import com.garrovia.ld.dahuangfeng.model.FaBuModel;
import com.garrovia.ld.dahuangfeng.model.HttpResResponse;
import com.garrovia.ld.dahuangfeng.model.MapLocationMoldel;
import com.garrovia.ld.dahuangfeng.util.DecimalInputLimiter;
import com.garrovia.ld.dahuangfeng.util.LoadingDialogManager;
import com.garrovia.ld.dahuangfeng.util.Navigator;
import com.garrovia.ld.dahuangfeng.util.UrlConstants;
import com.garrovia.ld.dahuangfeng.util.baseUtil.FormatUtils;
import com.garrovia.ld.dahuangfeng.util.baseUtil.PhotoPicker;
import com.garrovia.ld.dahuangfeng.util.baseUtil.ToastHelper;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class AddCheWeiShouFeiActivity extends BaseTopBarActivity implements TimePickerView.OnTimeSelectListener {

    @BindView(R.id.layout_xuanZheDiZhi)
    LinearLayout layoutXuanZheDiZhi;
    @BindView(R.id.tv_dizhi)
    TextView tvDizhi;
    @BindView(R.id.edit_dizhi)
    EditText editDizhi;
    @BindView(R.id.jiaGe_ZhiDao)
    TextView jiaGeZhiDao;
    @BindView(R.id.jiaGe_HongBao)
    EditText jiaGeHongBao;
    @BindView(R.id.time_star)
    TextView timeStar;
    @BindView(R.id.time_end)
    TextView timeEnd;
    @BindView(R.id.tv_fabu)
    TextView tvFabu;
    @BindView(R.id.edit_beiZhu)
    EditText editBeiZhu;
    @BindView(R.id.rv_zhaoPian)
    RecyclerView rvZhaoPian;

    /**
     * Created in loadData with a limit of three photos. onClick, submitPublish and
     * onActivityResult all read it, so they depend on loadData having run first.
     */
    private PhotoPicker photoHelper;
    /**
     * Read without a null check by showLocationAddress, queryPrice and submitPublish, so the
     * intent extra "location" must hold a MapLocationMoldel in JSON form.
     */
    private MapLocationMoldel location;
    /**
     * Set by onClick just before the shared picker opens, and read in onTimeSelect to decide which
     * of the two times the pick fills.
     */
    private boolean isSelectingEndTime;
    private TimePickerView timePicker;
    /**
     * Epoch milliseconds of the picked times, where 0 means unset or rejected. Publishing requires
     * both to be nonzero.
     */
    private long startTime;
    private long endTime;

    @Override
    protected boolean needEventBus() {
        return true;
    }

    /**
     * Only code 0 is treated as a location update; its data is cast to MapLocationMoldel. Other
     * codes are ignored.
     */
    @Override
    protected void handleEvent(EventModel model){
        if(model.getCode() == 0){
            location = (MapLocationMoldel) model.getData();
            showLocationAddress();
        }
    }

    /**
     * Every location change goes through here, so the shown address and the guide price always
     * match the same location.
     */
    private void showLocationAddress(){
        tvDizhi.setText(location.getAddress());
        queryPrice();

    }

    /**
     * Sends the current longitude and latitude and shows the response data as plain text. It uses
     * tag 1, the same tag the publish request uses.
     */
    private void queryPrice(){
        OkGo.get(UrlConstants.getGuidePriceUrl)
            .tag(1)
            .params("longitude",location.getLon())
            .params("latitude",location.getLat())
            .execute(new LoadCallback<HttpResResponse<String>>() {
                @Override
                protected void onData(HttpResResponse<String> response,Call call,Response rawResponse){
                    // String concatenation turns a null data field into the text "null" rather
                    // than throwing.
                    jiaGeZhiDao.setText(""+response.getData());
                }
            });
    }

    /**
     * The end time must lie more than this many minutes past the current time. The same value is
     * also used in the rejection toast.
     */
    private int minMinutesAhead = 10;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_cheweixinxi;
    }

    /**
     * The publish checks run in a fixed order: address, fee, times, then photos. The first check
     * that fails shows its toast and stops, so only one message appears per tap.
     */
    @OnClick({R.id.layout_xuanZheDiZhi, R.id.time_star, R.id.time_end, R.id.tv_fabu})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.layout_xuanZheDiZhi:
                startActivity(new Intent(activity,XuanZheDiZhiMapActivity.class));
                break;
            case R.id.time_star:
                isSelectingEndTime = false;
                timePicker.show();
                break;
            case R.id.time_end:
                isSelectingEndTime = true;
                timePicker.show();
                break;
            case R.id.tv_fabu:
                if(editDizhi.getText().toString().isEmpty()){
                    ToastHelper.showToast("请填写详细地址!");
                }else{
                    Logger.d(editDizhi.getText().toString());
                    if (jiaGeHongBao.getText().toString().isEmpty()){
                        ToastHelper.showToast("请填写红包价格!");
                    }else{
                        // Either time being 0 means it was never picked or was reset by the rules
                        // in onTimeSelect.
                        if (endTime == 0 || startTime == 0){
                            ToastHelper.showToast("请完善车位停入时间!");
                        }else{
                            if (photoHelper.getSelectedMedia().size() == 0){
                                ToastHelper.showToast("请添加车位照片,至少一张!");
                            }else{
                                submitPublish();
                            }

                        }
                    }
                }
                break;
        }
    }

    /**
     * mintime and maxtime are taken from the displayed text, not from the stored millisecond
     * values. The loading dialog is dismissed in onData.
     */
    private void submitPublish(){
        LoadingDialogManager.getInstance().showLoading(activity);
        // All text fields are read at tap time. The coordinates and region names come from the
        // current location, and the fee is the raw text that DecimalInputLimiter limits.
        PostRequest request = OkGo.post(UrlConstants.parkingsUrl)
                            .tag(1)
                            .isMultipart(true)
                            .params("province",location.getProvince())
                            .params("city",location.getCity())
                            .params("county",location.getDistrict())
                            .params("gpsaddress",location.getAddress())
                            .params("detailedaddress",editDizhi.getText().toString())
                            .params("longitude",location.getLon())
                            .params("poi",location.getPoi())
                            .params("latitude",location.getLat())
                            .params("totalfee",jiaGeHongBao.getText().toString())
                            .params("mintime",timeStar.getText().toString())
                            .params("maxtime",timeEnd.getText().toString())
                            .params("remark",editBeiZhu.getText().toString());
        // Sends parking type 0. In the list screen, type 0 rows show the fee and can open the
        // detail page.
        request.params("parkingtype","0");
        List<File> list = new ArrayList<>();
        for (int i = 0; i < photoHelper.getSelectedMedia().size(); i++) {
            // The condition reduces to !isCompressed(). Uncompressed items upload from getPath,
            // and compressed ones upload from getCompressPath.
            if (!photoHelper.getSelectedMedia().get(i).isCompressed() && (!photoHelper.getSelectedMedia().get(i).isCut() || !photoHelper.getSelectedMedia().get(i).isCompressed())) {
                list.add(new File(photoHelper.getSelectedMedia().get(i).getPath()));
            }else {
                list.add(new File(photoHelper.getSelectedMedia().get(i).getCompressPath()));
            }
        }
        // Every selected photo is sent under the single key "images", one to three files.
        request.addFileParams("images",list);
        request.execute(new LoadCallback<HttpResResponse<FaBuModel>>() {
            @Override
            protected void onData(HttpResResponse<FaBuModel> response, Call call, Response rawResponse) {
                LoadingDialogManager.getInstance().dismissDialog();
                ToastHelper.showToast(response.getMessage());
                // The returned FaBuModel is passed on to the result page.
                Navigator.openFaBuPage(activity,response.getData());

            }
        });
    }

    @Override
    protected String getTitleText() {
        return "设置车位信息";
    }

    @Override
    protected void loadData(){

        DecimalInputLimiter.INSTANCE.limitTwoDecimalPlaces(jiaGeHongBao);
        location = new Gson().fromJson(getIntent().getStringExtra("location"),MapLocationMoldel.class);
        showLocationAddress();

        photoHelper = PhotoPicker.create(activity)
                .setMaxSelectNum(3)
                .setupDefault(rvZhaoPian);
        setLeftClickListener(new BaseTopBarActivity.LeftClickListener() {
            @Override
            public void onClick() {
                finishActivity();
            }
        });

        // The boolean array turns on only the hour and minute columns, and the year range is
        // pinned to 1970. Picked Dates therefore carry only an hour and minute that matter, and
        // times are compared with each other on that basis.
        timePicker = new TimePickerView.Builder(activity,this)
                .setType(new boolean[]{false,false,false,true,true,false}) //显示类型[年,月,日,时,分,秒]
                .setLabel("", "", "", "点", "分", "")
                .isCenterLabel(false)
                .setRange(1970, 1970)
                .build();
        // The picker opens at the current hour and minute.
        timePicker.setDate(Calendar.getInstance());
    }



    @Override
    protected void finishActivity(){
        Navigator.openMainTab(activity);
    }

    @Override
    public void  onTimeSelect(Date date, View view){
        if (isSelectingEndTime){
            endTime =  date.getTime();
            // The order check runs only once a start time exists. A rejected end time is reset to
            // 0, and refreshTimeText blanks its field.
            if (endTime <= startTime && startTime != 0){
                ToastHelper.showToast("最晚时间必须要比最早时间大,请重新选择!");
                endTime = 0;
            }
            // The pick is rejected when its milliseconds plus 480 minutes, minus
            // FormatUtils.currentMinutesMillis(), is at most minMinutesAhead minutes. For example,
            // a difference of 8 minutes is rejected and 11 minutes passes. The endTime != 0 guard
            // skips this check when the pick was already rejected, so only one toast appears.
            if (endTime != 0 && date.getTime() + FormatUtils.minutesToMillis(480L) - FormatUtils.currentMinutesMillis() <= FormatUtils.minutesToMillis(minMinutesAhead)) {
                ToastHelper.showToast("最晚时间必须要大于当前时间" + minMinutesAhead + "分钟,请重新选择!");
                endTime = 0;
            }
        }else{
            startTime = date.getTime();
            // This mirrors the end check and runs only once an end time exists. Because the test
            // is <=, equal times are rejected. For example, with an end of 10:00, a start of 10:00
            // resets to 0.
            if (endTime <= startTime && endTime != 0){
                ToastHelper.showToast("最早时间必须要比最晚时间小,请重新选择!");
                startTime = 0;
            }
        }

        // Runs after every pick so that both fields show the current values, including any reset
        // to blank.
        refreshTimeText();
    }

    /**
     * A value of 0 shows an empty field; any other value is formatted by FormatUtils.formatTime.
     */
    private void refreshTimeText(){
        if (startTime == 0){
            timeStar.setText("");
        }else{
            timeStar.setText(FormatUtils.formatTime(startTime));
        }
        if (endTime == 0){
            timeEnd.setText("");
        }else{
            timeEnd.setText(FormatUtils.formatTime(endTime));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to photoHelper, which is how picked photos reach the selection that
        // onClick and submitPublish read.
        photoHelper.onActivityResult(requestCode, resultCode, data);

    }
}
