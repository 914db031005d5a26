/*
 * Shows a user's footprints as map markers in one of two modes, chosen by the "type" intent extra:
 * "0" fetches parking footprints and any other value fetches published footprints. getTitleText
 * stores that mode in trackType, and loadData later branches on it, so the mode is read when the
 * title is built. Each successful response becomes LatLng points in the shared points list, which
 * drawTrack fits the camera to and marks with a mode-specific icon. A null data list or a failed
 * request closes the screen.
 */
package com.garrovia.ld.dahuangfeng.view.menu.jilu;

import com.amap.api.maps.model.LatLng;
import com.garrovia.ld.dahuangfeng.R;
import com.garrovia.ld.dahuangfeng.base.baseView.BaseMapActivity;
import com.garrovia.ld.dahuangfeng.base.callback.LoadCallback;
import com.garrovia.ld.dahuangfeng.model.DrivingOrderVMModel;
import com.garrovia.ld.dahuangfeng.model.FaBuZuJiModel;
import com.garrovia.ld.dahuangfeng.model.HttpResResponse;
import com.garrovia.ld.dahuangfeng.util.UrlConstants;
import com.garrovia.ld.dahuangfeng.util.baseUtil.ToastHelper;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 在地图上标记足迹
 */

public class ZuJiActivity extends BaseMapActivity {

    /**
     * Filled by the response callbacks and read by drawTrack; recreated on every loadData call, so
     * a reload does not stack old points.
     */
    private List<LatLng> points;
    /**
     * Raw "type" extra: "0" selects parking mode, and anything else selects published mode.
     */
    private String trackType;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_zuji;
    }

    @Override
    protected String getTitleText() {
        // A missing extra leaves trackType null, and this equals call then throws, so callers must
        // always pass "type".
        trackType = getIntent().getStringExtra("type");
        return trackType.equals("0") ? "停车足迹" : "发布足迹";
    }

    @Override
    protected void loadData() {
        points = new ArrayList<>();
        super.loadData();
        if (trackType.equals("0")) {
            OkGo.get(UrlConstants.getFootprintUrl).execute(new LoadCallback<HttpResResponse<List<DrivingOrderVMModel>>>() {
                @Override
                protected void onData(HttpResResponse<List<DrivingOrderVMModel>> response, Call call, Response rawResponse) {
                    List<DrivingOrderVMModel> data = response.getData();
                    // Null data means no footprints at all, so the user is told and the screen
                    // closes; an empty list instead reaches drawTrack.
                    if (data == null) {
                        ToastHelper.showToast("您当前还没有足迹哦~");
                        finish();
                    } else {
                        // Each record maps to one point in response order, so three records yield
                        // three markers.
                        for (int i = 0; i < data.size(); i++) {
                            points.add(new LatLng(data.get(i).getLatitude(), data.get(i).getLongitude()));
                        }
                        drawTrack();
                    }
                }

                @Override
                public void onFailure(Call call, Response response, Exception e) {
                    super.onFailure(call, response, e);
                    // Any request failure also closes the screen after the base failure handling
                    // runs.
                    finish();
                }
            });
        } else {
            OkGo.get(UrlConstants.getMyFootprintUrl).execute(new LoadCallback<HttpResResponse<List<FaBuZuJiModel>>>() {
                @Override
                protected void onData(HttpResResponse<List<FaBuZuJiModel>> response, Call call, Response rawResponse) {
                    List<FaBuZuJiModel> data = response.getData();
                    if (data == null) {
                        ToastHelper.showToast("您当前还没有足迹哦~");
                        finish();
                    } else {
                        for (int i = 0; i < data.size(); i++) {
                            points.add(new LatLng(data.get(i).getLatitude(), data.get(i).getLongitude()));
                        }
                        drawTrack();
                    }
                }

                @Override
                public void onFailure(Call call, Response response, Exception e) {
                    super.onFailure(call, response, e);
                    finish();
                }
            });
        }

    }

    private void drawTrack() {
        // Reached when the server returns an empty list; the screen stays open on an empty map.
        if (points.size() == 0) {
            ToastHelper.showToast("您当前还没有足迹哦!");
        } else {
            // The camera is fitted to all points before any marker is placed, and the icon depends
            // only on the mode.
            zoomToFit(points);
            for (int i = 0; i < points.size(); i++) {
                if (trackType.equals("0")) {
                    addMarker(R.drawable.zuji, points.get(i).latitude, points.get(i).longitude);
                } else {
                    addMarker(R.drawable.zuji_2, points.get(i).latitude, points.get(i).longitude);
                }
            }
        }
    }
}
