// Stand-in for StatusBarUtil (com.jaeger.library), not served: colours the status bar over a DrawerLayout screen, darkened by alpha (0..255).
package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.widget.DrawerLayout;
import android.view.WindowManager;

public class StatusBarUtil {

    public static void setColorForDrawerLayout(Activity activity, DrawerLayout drawerLayout, int color, int statusBarAlpha) {
        float keep = 1 - statusBarAlpha / 255f;
        int darkened = Color.rgb((int) (Color.red(color) * keep), (int) (Color.green(color) * keep), (int) (Color.blue(color) * keep));
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        drawerLayout.setStatusBarBackgroundColor(darkened);
        // The library adds a coloured view under a transparent bar; this stub colours the bar.
        activity.getWindow().setStatusBarColor(darkened);
    }
}
