// Stand-in for the AMap 3D map SDK's BitmapDescriptor (com.amap.api.maps.model), not served: an icon handle; the stand-in map draws nothing, so it holds nothing.
package com.amap.api.maps.model;

public class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
