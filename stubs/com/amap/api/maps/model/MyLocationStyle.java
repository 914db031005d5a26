// Stand-in for the AMap 3D map SDK's MyLocationStyle (com.amap.api.maps.model), not served: the interval sets how often LocationManager is asked; the looks are not drawn.
package com.amap.api.maps.model;

public class MyLocationStyle {

    private long interval = 1000;

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        return this;
    }

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    /**
     * type is dropped, so the camera never follows the location; AMap's types can keep moving the
     * camera to each fix.
     */
    public MyLocationStyle myLocationType(int type) {
        return this;
    }

    public long getInterval() {
        return interval;
    }
}
