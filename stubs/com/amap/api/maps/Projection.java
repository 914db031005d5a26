// Stand-in for the AMap 3D map SDK's Projection (com.amap.api.maps), not served: Web Mercator around the camera target at the view's centre.
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class Projection {

    private final AMap map;

    Projection(AMap map) {
        this.map = map;
    }

    public Point toScreenLocation(LatLng latLng) {
        CameraPosition camera = map.getCameraPosition();
        double scale = 256 * Math.pow(2, camera.zoom);
        return new Point((int) Math.round(map.getWidth() / 2.0 + (x(latLng) - x(camera.target)) * scale),
                (int) Math.round(map.getHeight() / 2.0 + (y(latLng) - y(camera.target)) * scale));
    }

    // World coordinates in 0..1.
    static double x(LatLng latLng) {
        return (latLng.longitude + 180) / 360;
    }

    static double y(LatLng latLng) {
        double sin = Math.sin(Math.toRadians(latLng.latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
