/*
 * Keeps the parking map's markers and the horizontal card list below it in step with one server
 * query. updateLocation or resume triggers queryCheWei, which fetches spots for the stored city
 * and position, stores them and calls refreshMarkers. That method applies the fee filter and
 * rebuilds markers and list together, so marker i and list item i describe the same spot. The
 * active flag set by pause and resume blocks new queries and discards responses that arrive while
 * paused, and the callback reports loading, finished and empty states to the host.
 */
package com.garrovia.ld.dahuangfeng.util.order;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrovia.ld.dahuangfeng.R;
import com.garrovia.ld.dahuangfeng.base.MyApplication;
import com.garrovia.ld.dahuangfeng.base.baseAdapter.BaseAdapter;
import com.garrovia.ld.dahuangfeng.base.baseAdapter.ItemBinder;
import com.garrovia.ld.dahuangfeng.base.baseAdapter.SimpleAdapterBuilder;
import com.garrovia.ld.dahuangfeng.base.callback.LoadCallback;
import com.garrovia.ld.dahuangfeng.model.CheWeiModel;
import com.garrovia.ld.dahuangfeng.model.HttpResResponse;
import com.garrovia.ld.dahuangfeng.util.UrlConstants;
import com.garrovia.ld.dahuangfeng.util.baseUtil.FormatUtils;
import com.garrovia.ld.dahuangfeng.util.ShareUtil.ParkingFeeFilter;
import com.lzy.okgo.OkGo;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 地图车位列表控制器:
 * 作用:处理地图中+底部列表中的车位wrap
 */
public class ParkingMapController {

    private RecyclerView recyclerView;

    private ParkingOrderHelper orderHelper;

    private AMap map;

    private BaseAdapter adapter;

    private String city;

    private double longitude;

    private double latitude;

    private Activity activity;

    /**
     * False between pause and resume; checked before a request and again in its response.
     */
    private boolean active;

    /**
     * Markers currently on the map, in the same order as the shown list items.
     */
    private List<Marker> markers;

    private ParkingMapCallback callback;

    /**
     * Last full server result before filtering; every refresh filters from it.
     */
    private List<CheWeiModel> cheWeiList;

    private ParkingFeeFilter filter;

    public ParkingMapController(RecyclerView recyclerView, ParkingOrderHelper orderHelper,
                                AMap map, Activity activity, ParkingMapCallback callback) {
        this.recyclerView = recyclerView;
        this.orderHelper = orderHelper;
        this.map = map;
        this.activity = activity;
        this.callback = callback;
        this.filter = ParkingFeeFilter.QuanBu;

        city = "";
        active = true;
        markers = new ArrayList<>();
        cheWeiList = new ArrayList<>();
        initList();
    }

    /**
     * 获取服务器数据->刷新地图
     */
    private void queryCheWei() {
        // Nothing is sent until updateLocation has stored a non-empty city.
        if (city == null || city.equals("")) return;
        if (!active) return;
        callback.onLoading();
        // Cancelling the shared tag drops any query still in flight, so only the newest position's
        // result is applied.
        OkGo.getInstance().cancelTag("queryCheWeiHttp");

        OkGo.get(UrlConstants.parkingsListUrl)
                .tag("queryCheWeiHttp")
                .params("city", city)
                .params("longitude", longitude)
                .params("latitude", latitude)
                .execute(new LoadCallback<HttpResResponse<List<CheWeiModel>>>() {
                    @Override
                    protected void onData(HttpResResponse<List<CheWeiModel>> response, Call call, Response rawResponse) {
                        // A response that lands after pause is ignored, so markers cleared by
                        // pause are not drawn again.
                        if (!active) return;
                        cheWeiList = response.getData();
                        refreshMarkers();
                    }

                    @Override
                    public void onFailure(Call call, Response response, Exception e) {
                        super.onFailure(call, response, e);
                        // On failure the old list and markers remain, and onLoadFinished still
                        // ends the host's loading state.
                        callback.onLoadFinished();
                    }
                });
    }

    //刷新地图上的marker,和adapter中的列表
    public synchronized void refreshMarkers() {
        // Existing markers are removed before the filtered set is added, so repeated calls never
        // stack duplicates.
        clearMarkers();
        List<CheWeiModel> data = new ArrayList<>();
        for (int i = 0; i < getCheWeiList().size(); i++) {
            // ShouFei keeps parkingtype 0, MianFei keeps 1, and QuanBu or any other filter keeps
            // every spot; with types [0,1,0] and ShouFei, spots 1 and 3 become markers 0 and 1 and
            // list items 0 and 1.
            switch (filter) {
                case ShouFei:
                    if (getCheWeiList().get(i).getParkingVM().getParkingtype() == 0) {
                        addMarker(getCheWeiList().get(i));
                        data.add(getCheWeiList().get(i));
                    }
                    break;
                case MianFei:
                    if (getCheWeiList().get(i).getParkingVM().getParkingtype() == 1) {
                        addMarker(getCheWeiList().get(i));
                        data.add(getCheWeiList().get(i));
                    }
                    break;
                case QuanBu:
                default:
                    addMarker(getCheWeiList().get(i));
                    data.add(getCheWeiList().get(i));
                    break;
            }
        }
        // An empty result still reaches setData and onLoadFinished, so the host gets onEmpty
        // followed by onLoadFinished.
        if (data.size() == 0) {
            callback.onEmpty();
        }
        adapter.setData(data);
        callback.onLoadFinished();
    }

    private void addMarker(CheWeiModel cheWei) {
        MarkerOptions markerOption = new MarkerOptions().infoWindowEnable(false)
                .position(new LatLng(cheWei.getParkingVM().getLatitude(), cheWei.getParkingVM().getLongitude()));
        // A parkingtype other than 0 or 1 gets no icon set here.
        switch (cheWei.getParkingVM().getParkingtype()) {
            case 0://收费
                markerOption.icon(BitmapDescriptorFactory.fromBitmap(
                        ConvertUtils.drawable2Bitmap(FormatUtils.getDrawable(R.drawable.img_4))));
                break;
            case 1://免费
                markerOption.icon(BitmapDescriptorFactory.fromBitmap(
                        ConvertUtils.drawable2Bitmap(FormatUtils.getDrawable(R.drawable.img_5))));
                break;
        }
        Marker marker = map.addMarker(markerOption);
        // The marker carries its index in markers, which matches the adapter position because both
        // are appended in the same loop; the third marker added holds 2.
        marker.setObject(markers.size());
        markers.add(marker);
    }

    private void clearMarkers() {
        for (int i = 0; i < markers.size(); i++) {
            markers.get(i).remove();
        }
        markers.clear();
    }

    //recyclerView初始化
    private void initList() {
        // A horizontal layout with a snap helper stops the list on one card per swipe; each card
        // is bound by orderHelper.
        LinearLayoutManager ll = new LinearLayoutManager(MyApplication.getInstance());
        ll.setOrientation(LinearLayoutManager.HORIZONTAL);
        PagerSnapHelper snapHelper = new PagerSnapHelper();//viewPager效果
        snapHelper.attachToRecyclerView(recyclerView);
        adapter = new SimpleAdapterBuilder<>(activity, recyclerView, R.layout.rv_map_cheweilist)
                .setLayoutManager(ll)
                .setShowEmptyView(false)
                .build()
                .setItemBinder(new ItemBinder<CheWeiModel>() {
                    @Override
                    public void convert(BaseViewHolder helper, CheWeiModel item) {
                        orderHelper.bindItem(helper, item);
                    }
                });
    }

    public void updateLocation(String city, double longitude, double latitude) {
        if (city == null || city.equals("")) return;
        // Repeats with the same city and coordinates are ignored, so frequent location updates
        // don't re-query; this.city starts empty, so the comparison works before the first update.
        if (this.city.equals(city) && this.latitude == latitude && this.longitude == longitude) return;
        this.city = city;//存储信息
        this.longitude = longitude;
        this.latitude = latitude;
        queryCheWei();
    }

    public List<CheWeiModel> getCheWeiList() {
        return cheWeiList;
    }

    public void pause() {
        Logger.d("暂停");
        active = false;
        // Only markers are removed; cheWeiList and the list contents stay until resume fetches
        // again.
        clearMarkers();
    }

    public void resume() {
        Logger.d("开始" + city + longitude + latitude);
        active = true;
        // resume always re-queries, even when the location is unchanged.
        queryCheWei();
    }

    public ParkingFeeFilter getFilter() {
        return filter;
    }

    public void setFilter(ParkingFeeFilter filter) {
        // Setting the filter doesn't redraw; a call to refreshMarkers applies it to the stored
        // list.
        this.filter = filter;
    }


    /**
     * onLoading fires before each request, onLoadFinished after a refresh or failure, onEmpty when
     * the filtered result has no spots.
     */
    public interface ParkingMapCallback {
        void onLoading();

        void onLoadFinished();

        void onEmpty();
    }


}
