// Stand-in for the AMap search SDK's RegeocodeQuery (com.amap.api.services.geocoder), not served: the point asked about; android.location.Geocoder takes no radius or coordinate type.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {

    private final LatLonPoint point;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
    }

    public LatLonPoint getPoint() {
        return point;
    }
}
