// Stand-in for the AMap 3D map SDK's MarkerOptions (com.amap.api.maps.model), not served: keeps the position and whether the info window shows; the looks are not drawn.
package com.amap.api.maps.model;

public class MarkerOptions {

    private LatLng position;
    private boolean infoWindowEnable = true;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        return this;
    }

    public MarkerOptions infoWindowEnable(boolean enable) {
        infoWindowEnable = enable;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public boolean isInfoWindowEnable() {
        return infoWindowEnable;
    }
}
