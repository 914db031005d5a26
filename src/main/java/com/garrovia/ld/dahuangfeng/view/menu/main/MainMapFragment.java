/*
 * Main map screen for finding and publishing parking spots. It hosts an AMap view, follows the
 * device location and feeds each good fix to ParkingMapController, which draws nearby spots and
 * fills the list. A screen-centred pin marks the point the user wants to publish. Every camera
 * move resets mapLocation, and each finished move reopens the pin's info window. Opening the
 * window starts an asynchronous reverse geocode, whose result becomes the MapLocationMoldel that
 * the free and paid publish buttons send on. EventBus events arrive in handleEvent and are
 * dispatched by their code to order polling, sounds, navigation or icon updates.
 */
package com.garrovia.ld.dahuangfeng.view.menu.main;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import com.amap.api.location.AMapLocation;

import com.amap.api.maps.AMap;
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
import com.garrovia.ld.dahuangfeng.base.MyApplication;
import com.garrovia.ld.dahuangfeng.base.baseView.BaseFragment;
import com.garrovia.ld.dahuangfeng.base.callback.LoadCallback;
import com.garrovia.ld.dahuangfeng.model.CheWeiModel;
import com.garrovia.ld.dahuangfeng.model.EventModel;
import com.garrovia.ld.dahuangfeng.model.HttpResResponse;
import com.garrovia.ld.dahuangfeng.model.MapLocationMoldel;
import com.garrovia.ld.dahuangfeng.model.TouSuMoldel;
import com.garrovia.ld.dahuangfeng.util.LoadingDialogManager;
import com.garrovia.ld.dahuangfeng.util.Navigator;
import com.garrovia.ld.dahuangfeng.util.RotationAnimator;
import com.garrovia.ld.dahuangfeng.util.ShareUtil;
import com.garrovia.ld.dahuangfeng.util.UrlConstants;
import com.garrovia.ld.dahuangfeng.util.baseUtil.FormatUtils;
import com.garrovia.ld.dahuangfeng.util.baseUtil.ToastHelper;
import com.garrovia.ld.dahuangfeng.util.order.DrivingOrderPoller;
import com.garrovia.ld.dahuangfeng.util.order.ParkingMapController;
import com.garrovia.ld.dahuangfeng.util.order.ParkingOrderHelper;
import com.garrovia.ld.dahuangfeng.util.order.SoundPlayer;
import com.garrovia.ld.dahuangfeng.util.order.ThreePanelAnimator;
import com.garrovia.ld.dahuangfeng.view.chewei.fabu.FaBuListActivity;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.orhanobut.logger.Logger;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The fragment is itself the map's info-window adapter and its camera, marker-click, location and
 * geocode listener, so every map callback reads and writes the same fields below.
 */
public class MainMapFragment extends BaseFragment implements AMap.InfoWindowAdapter, AMap.OnCameraChangeListener, AMap.OnMarkerClickListener, AMap.OnMyLocationChangeListener, GeocodeSearch.OnGeocodeSearchListener {


    @BindView(R.id.layout_ad)
    LinearLayout layoutAd;
    @BindView(R.id.layout_back_ad)
    FrameLayout layoutBackAd;
    @BindView(R.id.layout_yindao)
    FrameLayout layoutYindao;
    @BindView(R.id.mapview_main)
    MapView mapviewMain;
    @BindView(R.id.progressBar_loading)
    ImageView progressBarLoading;
    @BindView(R.id.radio_quanbu)
    RadioButton radioQuanbu;
    @BindView(R.id.radio_shoufei)
    RadioButton radioShoufei;
    @BindView(R.id.radio_mianfei)
    RadioButton radioMianfei;
    @BindView(R.id.layout_shaiXuan)
    FrameLayout layoutShaiXuan;
    @BindView(R.id.rv_cheweixiangqin)
    RecyclerView rvCheweixiangqin;
    @BindView(R.id.layout_cheWeiXiangQing)
    FrameLayout layoutCheWeiXiangQing;
    @BindView(R.id.tv_faBuCheWei)
    TextView tvFaBuCheWei;
    @BindView(R.id.layout_cheWeiType)
    FrameLayout layoutCheWeiType;
    @BindView(R.id.layout_dinwei)
    FrameLayout layoutDinWei;
    @BindView(R.id.layout_down)
    LinearLayout layoutDown;
    @BindView(R.id.layout_mianFeiCheWei)
    LinearLayout layoutMianFeiCheWei;
    @BindView(R.id.layout_shouFeiCheWei)
    LinearLayout layoutShouFeiCheWei;

    @BindView(R.id.layout_faBuCheWei)
    FrameLayout layoutFaBuCheWei;
    @BindView(R.id.tv_xianxin)
    TextView tvXianxin;
    @BindView(R.id.img_list)
    ImageView imgList;
    // 地图
    private UiSettings uiSettings;
    /**
     * Fetched once from the MapView in initData and then shared with ParkingMapController.
     */
    private AMap aMap;
    /**
     * Non-null only while the centre pin is on the map; showCenterMarker and hideCenterMarker keep
     * that rule and never create a second pin.
     */
    public Marker centerMarker;

    // 地图逆地理编码
    private GeocodeSearch geocodeSearch;
    /**
     * Label inside the most recently inflated info window; onRegeocodeSearched writes the address
     * or the failure text into it.
     */
    private TextView addressText;
    /**
     * Null until the first camera move, then a fresh model on every move. The geocode result
     * replaces it, and the publish handlers read its type: -1 means still loading, 0 means ready.
     */
    private MapLocationMoldel mapLocation;
    /**
     * Last settled camera position from onCameraChangeFinish; getInfoWindow geocodes its target,
     * not the marker's own position.
     */
    private CameraPosition cameraPosition;
    /**
     * Null until the first fix whose errorCode is 0. It is set together with currentLocation and
     * only ever replaced by a newer good fix.
     */
    private LatLonPoint currentPoint;
    private AMapLocation currentLocation;

    // 工具
    private ParkingOrderHelper parkingOrderHelper;
    private ParkingMapController parkingListController;
    private SoundPlayer soundPlayer;

    // 控件
    private static final int fillColor = Color.argb(30, 0, 127, 255);
    private RotationAnimator loadingAnimator;
    public ThreePanelAnimator bottomPanelSwitcher;
    private MainTabActivity mainActivity;
    private DrivingOrderPoller drivingOrderPoller;

    /**
     * Turns true on the first good fix and is never reset, so only that fix moves the camera and
     * starts the poller.
     */
    private boolean hasLocated = false;


    /**
     * Arguments are an empty Bundle; the fragment needs no parameters.
     */
    public static MainMapFragment newInstance() {
        Bundle args = new Bundle();
        MainMapFragment fragment = new MainMapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    protected void handleEvent(EventModel event) {
        Logger.d("首页接收到的事件type:" + event.getCode());
        if (event.getCode() == 1) {
            // The code-1 payload must be a String; only the value "1" triggers a parking-order
            // request.
            if (((String) event.getData()).equals("1")) {
                parkingOrderHelper.requestParkingOrder();
            }
        } else if (event.getCode() == 6) {
            soundPlayer.playDiaoluoSound();
        } else if (event.getCode() == 17) {
            mainActivity.refreshUserInfo();
        } else if (event.getCode() == 3) {
            drivingOrderPoller.start(currentPoint.getLatitude(), currentPoint.getLongitude());
        } else if (event.getCode() == 4) {//开始行程
            startTrip();
        } else if (event.getCode() == 5) {//投诉
            Navigator.openComplaintDetailOwner(activity, (TouSuMoldel) event.getData());
        } else if (event.getCode() == 16) {//更新消息图标
            // A missing "isMeassage" preference reads as "", which selects the plain icon; any
            // stored text selects the other one.
            if (MyApplication.getPreferences().getString("isMeassage", "").isEmpty()) {
                mainActivity.imgXiaoxi.setImageDrawable(FormatUtils.getDrawable(R.drawable.img_0));
            } else {
                mainActivity.imgXiaoxi.setImageDrawable(FormatUtils.getDrawable(R.drawable.img_m1));
            }
        }
    }

    private void startTrip() {
        // Nothing here dismisses the dialog; startTrip only opens it before polling starts.
        LoadingDialogManager.getInstance().showLoadingWithMessage(activity, "进去行程中...");
        drivingOrderPoller.start(currentPoint.getLatitude(), currentPoint.getLongitude());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_map;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // MapView lifecycle calls must be forwarded; onCreate receives the same Bundle that
        // onSaveInstanceState filled through the map.
        mapviewMain.onCreate(savedInstanceState);

        // The null guard keeps an already obtained map if initData runs again.
        if (aMap == null) {
            aMap = mapviewMain.getMap();
        }
        aMap.setInfoWindowAdapter(this);
        aMap.setOnCameraChangeListener(this);
        aMap.setOnMarkerClickListener(this);
        // 高德地图控件
        uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        // 地理编码
        geocodeSearch = new GeocodeSearch(activity);
        geocodeSearch.setOnGeocodeSearchListener(this);

    }

    @Override
    protected void initListeners() {
        loadingAnimator = new RotationAnimator(progressBarLoading);
        soundPlayer = new SoundPlayer();
        {
            // 公告默认不显示,请求成功后显示,点击X关闭layoutAD
            layoutAd.setVisibility(View.GONE);
            // Only onData reveals the notice, so if the request fails the notice stays hidden as
            // set just above.
            OkGo.get(UrlConstants.getXianXinStringUrl)
                    .execute(new LoadCallback<HttpResResponse<String>>() {
                        @Override
                        protected void onData(HttpResResponse<String> body, Call call, Response response) {
                            layoutAd.setVisibility(View.VISIBLE);
                            tvXianxin.setText(body.getData());
                        }
                    });

        }
        // Drives the three bottom panels; this file uses states 1 (empty result), 3 (publish
        // tapped) and 4 (marker tapped).
        bottomPanelSwitcher = new ThreePanelAnimator(layoutCheWeiXiangQing, layoutFaBuCheWei, layoutCheWeiType);
        // The host activity must be a MainTabActivity; otherwise this cast throws.
        mainActivity = (MainTabActivity) activity;
        drivingOrderPoller = new DrivingOrderPoller(activity);
        // The callback reads coordinates from currentPoint, so spot selection depends on a
        // location fix having arrived.
        parkingOrderHelper = new ParkingOrderHelper(activity, new ParkingOrderHelper.ParkingCallback() {
            @Override
            public void onSpotSelected(CheWeiModel selected) {
                // The ids and coordinates are turned into strings by concatenating them with "".
                Navigator.openPayment(activity, "" + selected.getParkingVM().getId(), "" + currentPoint.getLongitude(), "" + currentPoint.getLatitude());
            }

            @Override
            public double getLatitude() {
                return currentPoint.getLatitude();
            }

            @Override
            public double getLongitude() {
                return currentPoint.getLongitude();
            }
        });
        // The controller receives aMap, so initData must already have obtained the map. Its
        // callbacks start and stop the spinner and switch to panel state 1 when no spots are
        // found.
        parkingListController = new ParkingMapController(rvCheweixiangqin, parkingOrderHelper, aMap, activity, new ParkingMapController.ParkingMapCallback() {
            @Override
            public void onLoading() {
                loadingAnimator.start();
            }

            @Override
            public void onLoadFinished() {
                loadingAnimator.requestStop();
            }

            @Override
            public void onEmpty() {
                bottomPanelSwitcher.setState(1);
            }
        });

        // This must run last. Enabling location starts onMyLocationChange callbacks, which use
        // parkingListController, drivingOrderPoller and mainActivity, and those are all created above.
        initLocationStyle();
    }

    /**
     * 添加中心图标
     */
    private void addCenterMarker() {
        // The camera target is converted to screen pixels so the pin is pinned to the screen
        // centre and stays there while the map pans.
        final LatLng latLng = aMap.getCameraPosition().target;
        final Point center = aMap.getProjection().toScreenLocation(latLng);

        MarkerOptions options = new MarkerOptions();
        options.title("0").snippet("0");
        options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.img_36)));

        centerMarker = aMap.addMarker(options);
        // The pin does not react to taps, so it never reaches onMarkerClick.
        centerMarker.setClickable(false);
        centerMarker.setPositionByPixels(center.x, center.y);
        // The object is the last settled camera position; onCameraChangeFinish keeps it up to
        // date.
        centerMarker.setObject(cameraPosition);
        // Showing the window calls getInfoWindow, which starts reverse geocoding for the centre
        // point.
        centerMarker.showInfoWindow();
    }

    public void showCenterMarker() {
        if (centerMarker == null) {
            addCenterMarker();
        }
    }

    public void hideCenterMarker() {
        if (centerMarker != null) {
            // destroy removes the pin from the map, and clearing the field lets showCenterMarker
            // add a new one later.
            centerMarker.destroy();
            centerMarker = null;
        }
    }

    private void initLocationStyle() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.img_58));
        myLocationStyle.strokeColor(fillColor);
        myLocationStyle.radiusFillColor(fillColor);
        // The location is refreshed every 2000 ms, so onMyLocationChange, and with it the parking
        // refresh, runs about every two seconds.
        myLocationStyle.interval(2000);
        myLocationStyle.myLocationType(5);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
        // The listener is attached right after location is enabled, so it receives the updates
        // that follow.
        aMap.setOnMyLocationChangeListener(this);
    }

    @Override
    public void onMyLocationChange(Location location) {
        // 定位回调监听
        if (location.getExtras().getInt("errorCode") == 0) {
            currentLocation = (AMapLocation) location;
            currentPoint = new LatLonPoint(location.getLatitude(), location.getLongitude());
            // Every good fix refreshes nearby parking, not just the first one.
            refreshNearbyParking();
            mainActivity.tvTitle.setText(currentLocation.getCity() + currentLocation.getDistrict() + currentLocation.getStreet() + currentLocation.getPoiName());
            // Later fixes leave the camera alone, so a user who has panned away is not pulled
            // back.
            if (!hasLocated) {
                hasLocated = true;
                moveCameraTo(location.getLatitude(), location.getLongitude());
                drivingOrderPoller.start(location.getLatitude(), location.getLongitude());
            }
        } else {
            mainActivity.tvTitle.setText("定位失败!再次定位中..");
        }

    }

    private void refreshNearbyParking() {
        parkingListController.updateLocation(currentLocation.getCity(), currentPoint.getLongitude(), currentPoint.getLatitude());
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        try {
            // Parking markers carry their list index as an Integer. For a marker whose object is
            // null or not an Integer, the unboxing cast throws, the catch swallows it and the
            // method returns false. For example, object 3 centres the camera on the marker,
            // scrolls the list to item 3 and shows panel 4; returning true consumes the tap.
            int tag = (Integer) marker.getObject();
            moveCameraTo(marker.getPosition().latitude, marker.getPosition().longitude);
            rvCheweixiangqin.smoothScrollToPosition(tag);
            bottomPanelSwitcher.setState(4);
            return true;
        } catch (Exception ignored) {
        }
        return false;
    }

    private void moveCameraTo(double latitude, double longitude) {
        // Always zooms to level 15, wherever the camera was.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 15.0f));
    }

    @OnClick({R.id.tv_faBuCheWei, R.id.radio_quanbu, R.id.radio_shoufei, R.id.radio_mianfei, R.id.layout_yindao, R.id.layout_dinwei, R.id.img_list, R.id.layout_mianFeiCheWei, R.id.layout_shouFeiCheWei})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_faBuCheWei://点击发布车位
                bottomPanelSwitcher.setState(3);
                break;
            case R.id.radio_quanbu:
                // The filter changes and the markers are redrawn only when a different filter is
                // picked, so tapping the active one does nothing.
                if (parkingListController.getFilter() != ShareUtil.ParkingFeeFilter.QuanBu) {
                    parkingListController.setFilter(ShareUtil.ParkingFeeFilter.QuanBu);
                    parkingListController.refreshMarkers();
                    selectFilterButton(radioQuanbu);
                }
                break;
            case R.id.radio_shoufei:
                if (parkingListController.getFilter() != ShareUtil.ParkingFeeFilter.ShouFei) {
                    parkingListController.setFilter(ShareUtil.ParkingFeeFilter.ShouFei);
                    parkingListController.refreshMarkers();
                    selectFilterButton(radioShoufei);
                }
                break;
            case R.id.radio_mianfei:
                if (parkingListController.getFilter() != ShareUtil.ParkingFeeFilter.MianFei) {
                    parkingListController.setFilter(ShareUtil.ParkingFeeFilter.MianFei);
                    parkingListController.refreshMarkers();
                    selectFilterButton(radioMianfei);
                }
                break;
            case R.id.layout_yindao:
                Intent intent = new Intent(activity, YinDaoActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_dinwei:
                moveToCurrentLocation();
                // The parking controller resumes only on the find-spot tab, matching onResume.
                if (mainActivity.tabType == ShareUtil.ParkingSpaceTab.TabZhaoCheWei) {
                    parkingListController.resume();
                }
                break;
            case R.id.img_list:
                switch (mainActivity.tabType) {
                    case TabZhaoCheWei://车位列表
                        // Without a fix there are no coordinates to search around. This break
                        // leaves only the inner switch; the outer break follows.
                        if (currentPoint == null) {
                            ToastHelper.showToast("请定位成功后再查询~");
                            break;
                        }
                        // currentLocation is assigned together with currentPoint, so it is set
                        // once currentPoint is.
                        Navigator.openCheWeiList(activity, currentLocation.getCity(), currentPoint.getLongitude(), currentPoint.getLatitude());
                        break;
                    case TabFaBuCheWei://发布列表
                        if (Navigator.isLoggedIn()) {
                            Intent faBuCheWeiLIst = new Intent(activity, FaBuListActivity.class);
                            startActivity(faBuCheWeiLIst);
                        } else {
                            Navigator.openLogin();
                        }
                        break;
                }

                break;

            case R.id.layout_mianFeiCheWei:
                // Null means the camera has not moved yet, -1 means the geocode is pending, and 0
                // allows publishing. Any other type falls through without action.
                if (mapLocation == null) {
                    ToastHelper.showToast("定位异常!请移动小图钉再次定位~");
                    break;
                }
                if (mapLocation.getType() == -1) {
                    ToastHelper.showToast("经纬度地址加载中...");
                    break;
                }
                if (mapLocation.getType() == 0) {
                    if (Navigator.isLoggedIn()) {
                        // Free spots open the agreement directly, while paid spots go through
                        // requestParking first.
                        Navigator.openAgreement(activity, ShareUtil.ParkingFeeType.MianFei, new Gson().toJson(mapLocation));
                        break;
                    } else {
                        Navigator.openLogin();
                        break;
                    }
                }
                break;

            case R.id.layout_shouFeiCheWei://收费车位

                if (mapLocation == null) {
                    ToastHelper.showToast("定位异常!请移动小图钉再次定位~");
                    break;
                }
                if (mapLocation.getType() == -1) {
                    ToastHelper.showToast("经纬度地址加载中...");
                    break;
                }
                if (mapLocation.getType() == 0) {
                    if (Navigator.isLoggedIn()) {
                        requestParking(ShareUtil.ParkingFeeType.ShouFei, mapLocation);
                        break;
                    } else {
                        Navigator.openLogin();
                        break;
                    }
                }
                break;
        }

    }

    // 按收费类型请求后跳转车位页面
    private void requestParking(final ShareUtil.ParkingFeeType feeType, final MapLocationMoldel mapLocation) {
        // parkingtype is 1 for free and 0 for paid. The agreement opens only from onData, with the
        // model captured at tap time, so a later camera move that replaces the field does not
        // change what is sent.
        LoadingDialogManager.getInstance().showLoading(activity);
        OkGo.get(UrlConstants.checkChargeParkingUrl)
                .params("parkingtype", (feeType == ShareUtil.ParkingFeeType.MianFei ? 1 : 0))
                .execute(new LoadCallback<HttpResResponse<String>>() {
                    @Override
                    protected void onData(HttpResResponse<String> body, Call call, Response response) {
                        LoadingDialogManager.getInstance().dismissDialog();
                        if (feeType == ShareUtil.ParkingFeeType.MianFei) {
                            Navigator.openAgreement(activity, ShareUtil.ParkingFeeType.MianFei, new Gson().toJson(mapLocation));
                        } else {
                            Navigator.openAgreement(activity, ShareUtil.ParkingFeeType.ShouFei, new Gson().toJson(mapLocation));
                        }
                    }
                });
    }

    private void moveToCurrentLocation() {
        // hasLocated and currentPoint are set on the same fix, so the inner check only guards the
        // case where no fix has set the point.
        if (hasLocated) {
            if (currentPoint != null) {
                moveCameraTo(currentPoint.getLatitude(), currentPoint.getLongitude());
            }
        } else {
            ToastHelper.showToast("定位中...");
        }
    }

    /**
     * All three are unchecked first, then only the given one is checked, so exactly one filter
     * appears selected.
     */
    private void selectFilterButton(RadioButton button) {
        radioMianfei.setChecked(false);
        radioQuanbu.setChecked(false);
        radioShoufei.setChecked(false);
        button.setChecked(true);
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // A new view is inflated every time and addressText is pointed at its label. It reads
        // "加载中..." until the geocode answers.
        View view = activity.getLayoutInflater().inflate(R.layout.marker_my_location, null);
        addressText = view.findViewById(R.id.tv_addres);
        addressText.setText("加载中...");
        searchAddress(new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude));
        return view;
    }

    /**
     * 逆地理编码查询
     */
    private void searchAddress(LatLonPoint curPoint) {
        // Radius 1 metre, with the point given in AMap's own "autonavi" coordinate system.
        RegeocodeQuery query = new RegeocodeQuery(curPoint, 1, "autonavi");
        geocodeSearch.getFromLocationAsyn(query);
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // AMap calls this repeatedly while the camera moves. Each call hides the window and swaps
        // in a fresh model, so a publish tap cannot use the previous point's address.
        if (centerMarker != null) {
            centerMarker.hideInfoWindow();
        }
        mapLocation = new MapLocationMoldel();
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // The window is reopened only once the camera settles, which triggers exactly one new
        // geocode per finished move.
        this.cameraPosition = cameraPosition;
        if (centerMarker != null) {
            centerMarker.setObject(cameraPosition);
            centerMarker.showInfoWindow();
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int resultCode) {
        // 1000 is AMap's success code. The short address is the first POI title, or, when there
        // are no POIs, street plus number: street "A" with number "12" gives "A12".
        if (resultCode == 1000) {
            RegeocodeAddress mRegeocodeAddress = regeocodeResult.getRegeocodeAddress();
            String gMapAddress = "";
            if (mRegeocodeAddress.getPois() != null && mRegeocodeAddress.getPois().size() > 0) {
                gMapAddress = mRegeocodeAddress.getPois().get(0).getTitle();
            } else {
                gMapAddress = mRegeocodeAddress.getStreetNumber().getStreet() + "" + mRegeocodeAddress.getStreetNumber().getNumber();
            }
            // The coordinates come from the query point, which is the camera target sent by
            // searchAddress, not the device location.
            mapLocation = new MapLocationMoldel(mRegeocodeAddress.getProvince(), mRegeocodeAddress.getCity(), mRegeocodeAddress.getDistrict(), mRegeocodeAddress.getFormatAddress(), gMapAddress, regeocodeResult.getRegeocodeQuery().getPoint().getLongitude(), regeocodeResult.getRegeocodeQuery().getPoint().getLatitude());

            // The label shows the full formatted address, while the model also keeps the shorter
            // POI or street text.
            addressText.setText(mRegeocodeAddress.getFormatAddress());
        } else {
            // On failure mapLocation keeps the fresh model set in onCameraChange, so publishing
            // stays blocked until a later move succeeds.
            addressText.setText("获取地址失败!请检查网络后移动小图标再试!");
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int resultCode) {

    }

    // 显示过滤面板
    public void showFilterPanel() {
        // Find-spot mode: the filters show, the pin is removed, the camera recentres and parking
        // refresh resumes. hideFilterPanel does the reverse for publishing.
        layoutShaiXuan.setVisibility(View.VISIBLE);
        imgList.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.img_9));
        hideCenterMarker();
        moveToCurrentLocation();
        parkingListController.resume();
    }

    // 隐藏过滤面板
    public void hideFilterPanel() {
        layoutShaiXuan.setVisibility(View.GONE);
        imgList.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.img_64));
        showCenterMarker();
        moveToCurrentLocation();
        parkingListController.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The map is destroyed after the fragment's own teardown.
        mapviewMain.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapviewMain.onResume();
        // Pausing below is unconditional, but resuming happens only on the find-spot tab, so the
        // publish tab keeps parking refresh paused.
        if (mainActivity.tabType == ShareUtil.ParkingSpaceTab.TabZhaoCheWei) {
            parkingListController.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mapviewMain.onPause();
        parkingListController.pause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map writes its state into the same Bundle that initData later passes back to
        // mapviewMain.onCreate.
        mapviewMain.onSaveInstanceState(outState);
    }

    @OnClick(R.id.layout_back_ad)
    public void onClick() {
        // The close button hides the notice only until the fragment's views are rebuilt and the
        // request runs again.
        layoutAd.setVisibility(View.GONE);
    }
}
