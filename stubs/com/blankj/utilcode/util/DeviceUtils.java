// Stand-in for AndroidUtilCode 1 (com.blankj.utilcode.util.DeviceUtils), not served: device identity.
package com.blankj.utilcode.util;

import android.provider.Settings;

public class DeviceUtils {

    public static String getAndroidID() {
        return Settings.Secure.getString(Utils.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
