// Stand-in for the AMap navigation SDK's AMapNaviInfo (com.amap.api.navi.model), not served: only a callback's parameter type; the stand-in never sends one.
package com.amap.api.navi.model;

public class AMapNaviInfo {
}
