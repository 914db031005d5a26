// Stand-in for the AMap 3D map SDK's PolylineOptions (com.amap.api.maps.model), not served: the stand-in map draws no lines, so it keeps nothing.
package com.amap.api.maps.model;

public class PolylineOptions {

    public PolylineOptions addAll(Iterable<LatLng> latLngs) {
        return this;
    }

    public PolylineOptions useGradient(boolean useGradient) {
        return this;
    }

    public PolylineOptions color(int color) {
        return this;
    }

    public PolylineOptions width(float width) {
        return this;
    }
}
