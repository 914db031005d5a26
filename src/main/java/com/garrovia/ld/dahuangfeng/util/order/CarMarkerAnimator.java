/*
 * Keeps one car marker on an AMap map in step with incoming positions. The first update adds the
 * marker; each later one turns it toward the new point and slides it there over one second. Only
 * one move animation runs at a time: a new target cancels the old one and starts from wherever the
 * marker currently is, so the car does not jump back.
 */
package com.garrovia.ld.dahuangfeng.util.order;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.blankj.utilcode.util.ConvertUtils;
import com.garrovia.ld.dahuangfeng.R;
import com.garrovia.ld.dahuangfeng.util.baseUtil.FormatUtils;

/**
 * 车辆平移动画, 旋转动画
 */
public class CarMarkerAnimator {
    
    /**
     * Null until the first update; after that it follows the marker's last animated position.
     */
    private LatLng lastPosition;
    private Marker carMarker;
    private LatLng targetPosition;
    private ValueAnimator moveAnimator;
    private AMap map;
    
    public CarMarkerAnimator(AMap map) {
        this.map=map;
    }
    
    public void updatePosition(LatLng position) {
        if (lastPosition == null) {
            lastPosition = position;
            addCarMarker();
        } else {
            targetPosition = position;
            animateToTarget();
        }
    }
    
    private void animateToTarget() {
        if (moveAnimator != null && moveAnimator.isRunning()){
            moveAnimator.cancel();
        }
        
        float rotateAngle = calcBearing(carMarker.getPosition(), targetPosition);
        // A target due east gives calcBearing 90, so with the camera bearing at 0 the marker angle
        // becomes 360 - 90 + 0 = 270. The camera bearing is added into the same sum.
        carMarker.setRotateAngle(360 - rotateAngle + map.getCameraPosition().bearing);
        
        moveAnimator = ValueAnimator.ofObject(new LatLngEvaluator(), carMarker.getPosition(), targetPosition);
        moveAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                LatLng updatePosition = (LatLng) animation.getAnimatedValue();
                
                lastPosition=updatePosition;
                carMarker.setPosition(updatePosition);
            }
        });
        moveAnimator.setDuration(1000);
        moveAnimator.start();
        
    }
    
    /**
     * Treats degrees as flat x/y values and takes atan2(delta longitude, delta latitude) in
     * degrees, so north is 0, east 90, west -90 and south 180. If either point is null, the angle
     * is 0.
     */
    private float calcBearing(LatLng start, LatLng end) {
        float rotate = 0;
        if (start != null && end != null) {
            double startLat = start.latitude;
            double endLat = end.latitude;
            double startLng = start.longitude;
            double endLng = end.longitude;
            rotate = (float) (Math.atan2(endLng - startLng, endLat - startLat) / Math.PI * 180);
        }
        return rotate;
    }
    
    
    private void addCarMarker() {
        MarkerOptions markerOptions = new MarkerOptions();// 在地图上添加marker
        markerOptions.position(lastPosition);
        markerOptions.title("0").snippet("0");
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(
                ConvertUtils.drawable2Bitmap(FormatUtils.getDrawable(R.drawable.ip_1))));
        // Places the icon's center on the coordinate.
        markerOptions.anchor(0.5f, 0.5f);
        
        carMarker = map.addMarker(markerOptions);
        
        carMarker.showInfoWindow();
    }
    
    /**
     * Interpolates latitude and longitude in a straight line: halfway from (30, 120) to (32, 122)
     * gives (31, 121).
     */
    private class LatLngEvaluator implements TypeEvaluator {
        @Override
        public Object evaluate(float fraction, Object v1, Object v2) {
            LatLng start = (LatLng) v1;
            LatLng end = (LatLng) v2;
            double lat = start.latitude + fraction * (end.latitude - start.latitude);
            double lng = start.longitude + fraction * (end.longitude - start.longitude);
            
            return new LatLng(lat, lng);
        }
    }
    
}
