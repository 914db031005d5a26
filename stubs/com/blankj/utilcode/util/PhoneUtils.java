// Stand-in for AndroidUtilCode 1 (com.blankj.utilcode.util.PhoneUtils), not served: the phone dialer.
package com.blankj.utilcode.util;

import android.content.Intent;
import android.net.Uri;

public class PhoneUtils {

    /** Opens the dialer with the number filled in. */
    public static void dial(String phoneNumber) {
        Utils.getApp().startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
