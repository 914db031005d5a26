// Stand-in for AMap's location object under its plain name com.maploc.AmapLocation, not served: the same class as com.maploc.b_2, which holds the implementation.
package com.maploc;

import android.content.Context;
import android.location.Location;

public class AmapLocation extends b_2 {

    public AmapLocation(Context context, Location location) {
        super(context, location);
    }
}
