// Stand-in for the AMap navigation SDK's AMapNaviViewOptions (com.amap.api.navi), not served: the stand-in view draws nothing, so what the app sets is not kept.
package com.amap.api.navi;

import android.graphics.Bitmap;

public class AMapNaviViewOptions {

    public void setLayoutVisible(boolean visible) {
    }

    public void setCrossDisplayShow(boolean show) {
    }

    public void setTrafficBarEnabled(boolean enabled) {
    }

    public void setStartPointBitmap(Bitmap bitmap) {
    }

    public void setEndPointBitmap(Bitmap bitmap) {
    }

    public void setCarBitmap(Bitmap bitmap) {
    }
}
