/*
 * Top-bar screen that hosts a map view in its content layout and forwards the activity lifecycle
 * callbacks to it. initData finds the map view, passes it the saved state and takes its map
 * object. The helper methods use that map object to move the camera, fit a set of points and add
 * image markers. loadData does nothing here unless a subclass overrides it.
 */
package com.garrovia.ld.dahuangfeng.base.baseView;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.DrawableRes;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.blankj.utilcode.util.ConvertUtils;
import com.garrovia.ld.dahuangfeng.R;
import com.garrovia.ld.dahuangfeng.util.baseUtil.FormatUtils;

import java.util.List;

public abstract class BaseMapActivity extends BaseTopBarActivity {
    private MapView mapView;
    protected AMap aMap;

    @Override
    protected void loadData() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The content layout must contain a MapView with id mapview_main. It receives onCreate
        // with the saved state before its map is read.
        mapView = getContentView().findViewById(R.id.mapview_main);
        mapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mapView.getMap();
        }
    }

    protected void moveToLocation(double latitude, double longitude) {
        LatLng latitudeLongitude = new LatLng(latitude, longitude);
        // Zoom level 15 is fixed, and the camera jumps without animation.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latitudeLongitude, 15));
    }

    protected void zoomToFit(List<LatLng> latLngs) {
        LatLngBounds.Builder builder = LatLngBounds.builder();

        for (int i = 0; i < latLngs.size(); i++) {
            builder.include(latLngs.get(i));
        }

        // The bounds include every point in the list, and 100 is the padding in pixels kept
        // between them and the map edge.
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
    }


    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    protected Marker addMarker(@DrawableRes int drawable, double marker_lat, double marker_lng) {
        MarkerOptions markerOption = new MarkerOptions();
        // Tapping the marker won't open an info window. The icon is the drawable resource
        // converted to a bitmap.
        markerOption.infoWindowEnable(false);
        markerOption.position(new LatLng(marker_lat, marker_lng));
        //把图像转化为Bitmap
        Bitmap bitmap = ConvertUtils.drawable2Bitmap(FormatUtils.getDrawable(drawable));
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(bitmap));

        //在地图上添加标记Marker.
        return aMap.addMarker(markerOption);
    }

}
