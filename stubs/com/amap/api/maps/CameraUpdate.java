// Stand-in for the AMap 3D map SDK's CameraUpdate (com.amap.api.maps), not served: a target, and a zoom or none to keep the current one.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class CameraUpdate {

    private final LatLng target;
    private final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    CameraPosition apply(AMap map) {
        CameraPosition camera = map.getCameraPosition();
        return new CameraPosition(target, zoom == null ? camera.zoom : zoom, camera.bearing);
    }
}
