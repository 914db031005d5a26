// Stand-in for AndroidUtilCode 1 (com.blankj.utilcode.util.ToastUtils), not served: toasts on the application context.
package com.blankj.utilcode.util;

import android.widget.Toast;

public class ToastUtils {

    public static void showShort(CharSequence text) {
        // The toast shows on the calling thread and does not cancel the previous one, while
        // AndroidUtilCode posts to the main thread and replaces it.
        Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
    }
}
