// Stand-in for the AMap 3D map SDK's CameraUpdate (com.amap.api.maps), not served: a target and zoom, or bounds to fit with padding.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public class CameraUpdate {

    private final LatLng target;
    private final float zoom;
    private final LatLngBounds bounds;
    private final int padding;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }

    CameraPosition apply(AMap map) {
        float bearing = map.getCameraPosition().bearing;
        if (bounds == null) {
            return new CameraPosition(target, zoom, bearing);
        }
        LatLng center = new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2,
                (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
        double spanX = Projection.x(bounds.northeast) - Projection.x(bounds.southwest);
        double spanY = Projection.y(bounds.southwest) - Projection.y(bounds.northeast);
        double fit = Math.min(Math.max(1, map.getWidth() - 2 * padding) / spanX, Math.max(1, map.getHeight() - 2 * padding) / spanY) / 256;
        return new CameraPosition(center, (float) Math.max(3, Math.min(19, Math.log(fit) / Math.log(2))), bearing);
    }
}
