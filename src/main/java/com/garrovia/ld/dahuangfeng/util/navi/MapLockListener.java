package com.garrovia.ld.dahuangfeng.util.navi;

import com.amap.api.navi.AMapNaviViewListener;

/**
 * AMapNaviViewListener for screens that only follow the map's lock state: subclasses implement
 * onLockMap alone.
 */
public abstract class MapLockListener implements AMapNaviViewListener {
}
