// Stand-in for the AMap 3D map SDK's Marker (com.amap.api.maps.model), not served: a marker kept by its AMap; showing its info window asks the map's InfoWindowAdapter.
package com.amap.api.maps.model;

import android.graphics.Point;
import android.view.View;

import com.amap.api.maps.AMap;

public class Marker {

    private final AMap map;
    private final MarkerOptions options;
    private LatLng position;
    private Point pixels;
    private float rotateAngle;
    private Object object;
    private boolean clickable = true;
    private View infoWindow;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
        position = options.getPosition();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        pixels = null;
    }

    // Pinned to screen pixels; it then has no geographic position of its own.
    public void setPositionByPixels(int x, int y) {
        pixels = new Point(x, y);
        position = null;
    }

    // Counter-clockwise, in degrees.
    public void setRotateAngle(float rotateAngle) {
        this.rotateAngle = rotateAngle;
    }

    public void showInfoWindow() {
        AMap.InfoWindowAdapter adapter = map.getInfoWindowAdapter();
        if (options.isInfoWindowEnable() && adapter != null) {
            infoWindow = adapter.getInfoWindow(this);
            if (infoWindow == null) {
                infoWindow = adapter.getInfoContents(this);
            }
        }
    }

    public void hideInfoWindow() {
        infoWindow = null;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void remove() {
        map.getMapScreenMarkers().remove(this);
    }

    public void destroy() {
        remove();
    }
}
