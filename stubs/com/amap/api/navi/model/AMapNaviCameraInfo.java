// Stand-in for the AMap navigation SDK's AMapNaviCameraInfo (com.amap.api.navi.model), not served: only a callback's parameter type; the stand-in never sends one.
package com.amap.api.navi.model;

public class AMapNaviCameraInfo {
}
