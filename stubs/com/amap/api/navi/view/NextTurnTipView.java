// Stand-in for the AMap navigation SDK's NextTurnTipView (com.amap.api.navi.view), not served: a plain ImageView keeping the app's turn icons.
package com.amap.api.navi.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.ImageView;

public class NextTurnTipView extends ImageView {

    private Resources resources;
    private int[] iconTypes;

    public NextTurnTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCustomIconTypes(Resources resources, int[] iconTypes) {
        this.resources = resources;
        this.iconTypes = iconTypes;
    }
}
