// Stand-in for the AMap navigation SDK's AMapNaviView (com.amap.api.navi), not served: a plain FrameLayout that keeps its options and tells its listener when the map's lock changes.
package com.amap.api.navi;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.navi.view.NextTurnTipView;

public class AMapNaviView extends FrameLayout {

    private AMapNaviViewListener listener;
    private AMapNaviViewOptions viewOptions = new AMapNaviViewOptions();
    private boolean locked = true;

    public AMapNaviView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Lifecycle calls do nothing in this stub; the AMap view passes them on to the map it shows.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void setAMapNaviViewListener(AMapNaviViewListener listener) {
        this.listener = listener;
    }

    public AMapNaviViewOptions getViewOptions() {
        return viewOptions;
    }

    public void setViewOptions(AMapNaviViewOptions options) {
        viewOptions = options;
    }

    public void setLazyNextTurnTipView(NextTurnTipView view) {
    }

    public void displayOverview() {
        setLocked(false);
    }

    public void recoverLockMode() {
        setLocked(true);
    }

    private void setLocked(boolean lock) {
        if (locked != lock) {
            locked = lock;
            if (listener != null) {
                listener.onLockMap(lock);
            }
        }
    }
}
