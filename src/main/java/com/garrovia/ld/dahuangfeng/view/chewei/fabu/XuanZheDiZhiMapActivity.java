/*
 * Lets the user pick an address by panning a map under a fixed centre marker, then sends the
 * chosen place back through the event bus. Once the map has loaded, the marker is placed at the
 * camera target and location tracking starts, and the first good fix moves the camera there. Each
 * finished camera move stores the new position on the marker and shows its info window, and
 * building that window starts a reverse-geocode query. The matching answer fills selectedLocation
 * and reveals the confirm button, which posts that location with code 0 and closes the screen. Any
 * camera movement hides the button again.
 */
package com.garrovia.ld.dahuangfeng.view.chewei.fabu;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import com.amap.api.location.AMapLocation;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.garrovia.ld.dahuangfeng.R;
import com.garrovia.ld.dahuangfeng.base.baseView.BaseTopBarActivity;
import com.garrovia.ld.dahuangfeng.model.EventModel;
import com.garrovia.ld.dahuangfeng.model.MapLocationMoldel;
import com.garrovia.ld.dahuangfeng.util.EventBusUtil;

/**
 * 集成GeocodeSearch地址解析接口并实现响应接口OnGeocodeSearchListener
 */
public class XuanZheDiZhiMapActivity extends BaseTopBarActivity implements AMap.InfoWindowAdapter, AMap.OnCameraChangeListener, AMap.OnMyLocationChangeListener, GeocodeSearch.OnGeocodeSearchListener {
    private static final int FILL_COLOR = Color.argb(30, 0, 127, 255);
    @BindView(R.id.mapview_main)
    MapView mapviewMain;
    @BindView(R.id.tv_queding)
    TextView tvQueding;
    private AMap aMap;
    private AMapLocation myLocation;
    private UiSettings uiSettings;
    /**
     * Created in addCenterMarker after the map loads and null before that, which is why the camera
     * callbacks check for null.
     */
    private Marker centerMarker;
    private GeocodeSearch geocodeSearch;
    /**
     * Points into the most recently inflated info window, so an address result is always written
     * into whichever window was built last.
     */
    private TextView addressText;
    /**
     * Null until the first successful geocode, and the confirm button first becomes visible at
     * that same moment.
     */
    private MapLocationMoldel selectedLocation;
    /**
     * The latest reverse-geocode query; answers to earlier ones are for centres the map has left.
     */
    private RegeocodeQuery query;
    /**
     * Guards the one-time camera jump, so later fixes do not pull the map back while the user is
     * panning.
     */
    private boolean located = false;
    
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_xuanzhedizhi;
    }
    
    @Override
    protected String getTitleText() {
        return "请选择地址";
    }
    
    @Override
    protected void initData(Bundle savedInstanceState) {
        // The MapView needs onCreate forwarded before getMap is used; the lifecycle overrides at
        // the end forward the other callbacks.
        mapviewMain.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mapviewMain.getMap();
        }
        aMap.setInfoWindowAdapter(this);
        aMap.setOnCameraChangeListener(this);
        uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);//不显示地图的变大变小图标
        uiSettings.setRotateGesturesEnabled(false);//不响应地图旋转操作
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
        // Stays hidden until a reverse geocode succeeds, so nothing can be confirmed before
        // selectedLocation is set.
        tvQueding.setVisibility(View.GONE);
        
    }
    
    @Override
    protected void loadData() {
        // Placing the marker needs a working projection, so both the marker and location tracking
        // wait for the map-loaded callback.
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                addCenterMarker();
                setupMyLocation();
            }
        });
    }
    
    private void setupMyLocation() {
        MyLocationStyle style = new MyLocationStyle();
        style.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.img_58));
        style.strokeColor(FILL_COLOR);//设置边框颜色
        style.radiusFillColor(FILL_COLOR);// 设置圆形的填充颜色
        style.myLocationType(5);
        aMap.setMyLocationStyle(style);
        aMap.setMyLocationEnabled(true);
        aMap.setOnMyLocationChangeListener(this);
    }
    
    @Override
    public void onMyLocationChange(Location location) {
        // Only errorCode 0 counts as a usable fix; the cast relies on the delivered Location being
        // an AMapLocation.
        if (location.getExtras().getInt("errorCode") == 0) {
            myLocation = (AMapLocation) location;
            if (!located) {
                located = true;
                // Only the first good fix moves the camera, centring it at zoom level 18.
                aMap.moveCamera(buildCameraUpdate(myLocation));
            }
        } else if (location.getExtras().getInt("errorCode") == 6) {
            
        } else if (location.getExtras().getInt("errorCode") == 4) {
        
        }
    }
    
    // 在地图中心添加标记
    private void addCenterMarker() {
        LatLng target = aMap.getCameraPosition().target;
        // Pinning the marker by screen pixels at the projected target keeps it at the on-screen
        // centre while the user pans, so it always marks the point that onCameraChangeFinish later
        // geocodes.
        Point point = aMap.getProjection().toScreenLocation(target);
        centerMarker = aMap.addMarker(buildMarkerOptions());
        centerMarker.setPositionByPixels(point.x, point.y);
        // Gives the marker a position object from the start, because getInfoWindow casts this
        // object to CameraPosition.
        centerMarker.setObject(aMap.getCameraPosition());
    }
    
    private MarkerOptions buildMarkerOptions() {
        MarkerOptions options = new MarkerOptions();
        options.title("0").snippet("0");
        options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.img_36)));
        return options;
    }
    
    @OnClick(R.id.tv_queding)
    public void onClick() {
        // The button is visible only after a geocode for the current centre has succeeded, so
        // selectedLocation matches what the marker shows when this runs.
        EventBusUtil.postEvent(new EventModel(0, selectedLocation));
        finish();
    }
    
    @NonNull
    private CameraUpdate buildCameraUpdate(Location location) {
        return CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 18);
    }
    
    @Override
    public View getInfoWindow(Marker marker) {
        // A fresh view is inflated each time the window is shown, and addressText is pointed at it
        // so the asynchronous result reaches the visible window.
        View infoWindow = getLayoutInflater().inflate(R.layout.marker_my_location, null);
        addressText = infoWindow.findViewById(R.id.tv_addres);
        //获取地图中心点
        CameraPosition cameraPosition = (CameraPosition) marker.getObject();
        addressText.setText("加载中...");
        // Radius 1 metre around the target stored by addCenterMarker or onCameraChangeFinish; the
        // answer arrives in onRegeocodeSearched.
        query = new RegeocodeQuery(new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude), 1, "autonavi");
        geocodeSearch.getFromLocationAsyn(query);
        
        return infoWindow;
    }
    
    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
    
    //监听镜头变化
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // Any movement makes the shown address stale, so the window and the confirm button stay
        // hidden until the move ends and a new geocode succeeds.
        tvQueding.setVisibility(View.GONE);
        if (centerMarker != null) centerMarker.hideInfoWindow();
    }
    
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // The final camera position is stored on the marker so getInfoWindow can read the target
        // to geocode. Before onMapLoaded there is no marker; addCenterMarker stores the position.
        if (centerMarker == null) return;
        centerMarker.setObject(cameraPosition);
        centerMarker.showInfoWindow();
    }
    
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int errorCode) {
        // Only code 1000 is treated as success; any other code shows the failure text and leaves
        // the confirm button hidden.
        if (errorCode == 1000) {
            // Answers to earlier queries are dropped by identity. For example, if the user pans
            // twice quickly, the first answer is ignored and only the second fills the window.
            if (regeocodeResult.getRegeocodeQuery() != query) return;
            RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
            String poi = "";
            // The place name is the first nearby POI title when there is one; otherwise it is the
            // street joined directly to the house number, with no separator.
            if (regeocodeAddress.getPois() != null && regeocodeAddress.getPois().size() > 0) {
                poi = regeocodeAddress.getPois().get(0).getTitle();
            } else {
                poi = regeocodeAddress.getStreetNumber().getStreet() + regeocodeAddress.getStreetNumber().getNumber();
            }
            
            // The coordinates come from the query point, which is the map centre, not from the
            // POI, so the saved position is exactly where the marker pointed.
            selectedLocation = new MapLocationMoldel(regeocodeAddress.getProvince(), regeocodeAddress.getCity(), regeocodeAddress.getDistrict(), regeocodeAddress.getFormatAddress(), poi, regeocodeResult.getRegeocodeQuery().getPoint().getLongitude(),
                    regeocodeResult.getRegeocodeQuery().getPoint().getLatitude());
            addressText.setText(regeocodeAddress.getFormatAddress());
            tvQueding.setVisibility(View.VISIBLE);
        } else {
            addressText.setText("获取地址失败!请检查网络或者稍后再试!");
        }
        
        
    }
    
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int errorCode) {
    
    
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        mapviewMain.onPause();
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapviewMain.onSaveInstanceState(outState);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapviewMain.onDestroy();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        mapviewMain.onResume();
    }
}
