// Stand-in for the AMap navigation SDK's AMapNaviViewOptions (com.amap.api.navi), not served: keeps what the app sets.
package com.amap.api.navi;

import android.graphics.Bitmap;

public class AMapNaviViewOptions {

    private boolean layoutVisible = true;
    private boolean crossDisplayShow = true;
    private boolean trafficBarEnabled = true;
    private Bitmap startPointBitmap;
    private Bitmap endPointBitmap;
    private Bitmap carBitmap;

    public void setLayoutVisible(boolean visible) {
        layoutVisible = visible;
    }

    public void setCrossDisplayShow(boolean show) {
        crossDisplayShow = show;
    }

    public void setTrafficBarEnabled(boolean enabled) {
        trafficBarEnabled = enabled;
    }

    public void setStartPointBitmap(Bitmap bitmap) {
        startPointBitmap = bitmap;
    }

    public void setEndPointBitmap(Bitmap bitmap) {
        endPointBitmap = bitmap;
    }

    public void setCarBitmap(Bitmap bitmap) {
        carBitmap = bitmap;
    }
}
