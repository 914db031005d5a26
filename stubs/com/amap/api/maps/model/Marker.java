// Stand-in for the AMap 3D map SDK's Marker (com.amap.api.maps.model), not served: a marker kept by its AMap; showing its info window asks the map's InfoWindowAdapter for the view (nothing draws it).
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public class Marker {

    private final AMap map;
    private final MarkerOptions options;
    private LatLng position;
    private Object object;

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
    }

    // Pinned to screen pixels; it then has no geographic position of its own.
    public void setPositionByPixels(int x, int y) {
        position = null;
    }

    public void setRotateAngle(float rotateAngle) {
    }

    public void showInfoWindow() {
        AMap.InfoWindowAdapter adapter = map.getInfoWindowAdapter();
        if (options.isInfoWindowEnable() && adapter != null && adapter.getInfoWindow(this) == null) {
            adapter.getInfoContents(this);
        }
    }

    public void hideInfoWindow() {
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    public void setClickable(boolean clickable) {
    }

    public void remove() {
        map.getMapScreenMarkers().remove(this);
    }

    public void destroy() {
        remove();
    }
}
