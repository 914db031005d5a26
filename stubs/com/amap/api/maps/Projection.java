// Stand-in for the AMap 3D map SDK's Projection (com.amap.api.maps), not served: the app asks only where the camera target is, and that is the view's centre.
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.LatLng;

public class Projection {

    private final AMap map;

    Projection(AMap map) {
        this.map = map;
    }

    public Point toScreenLocation(LatLng latLng) {
        return new Point(map.getWidth() / 2, map.getHeight() / 2);
    }
}
