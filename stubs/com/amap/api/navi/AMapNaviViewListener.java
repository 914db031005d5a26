// Stand-in for the AMap navigation SDK's AMapNaviViewListener (com.amap.api.navi), not served: the one callback the stand-in view makes.
package com.amap.api.navi;

public interface AMapNaviViewListener {

    void onLockMap(boolean isLock);
}
