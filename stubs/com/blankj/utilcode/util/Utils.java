// Stand-in for AndroidUtilCode 1 (com.blankj.utilcode.util.Utils), not served: holds the application context the other utilities work with.
package com.blankj.utilcode.util;

import android.content.Context;

public class Utils {

    private static Context context;

    public static void init(Context context) {
        Utils.context = context.getApplicationContext();
    }

    public static Context getApp() {
        return context;
    }
}
