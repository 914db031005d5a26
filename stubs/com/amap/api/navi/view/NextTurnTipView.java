// Stand-in for the AMap navigation SDK's NextTurnTipView (com.amap.api.navi.view), not served: a plain ImageView; the stand-in navigation has no turns to show.
package com.amap.api.navi.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.ImageView;

public class NextTurnTipView extends ImageView {

    public NextTurnTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The icons are dropped here; the AMap view uses them for its turn arrows.
     */
    public void setCustomIconTypes(Resources resources, int[] iconTypes) {
    }
}
