// Stand-in for the AMap 3D map SDK's UiSettings (com.amap.api.maps), not served: the stand-in map draws no controls and takes no gestures, so the switches the app sets change nothing.
package com.amap.api.maps;

public class UiSettings {

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }
}
