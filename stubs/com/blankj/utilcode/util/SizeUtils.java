// Stand-in for AndroidUtilCode 1 (com.blankj.utilcode.util.SizeUtils), not served: size conversions.
package com.blankj.utilcode.util;

import android.content.res.Resources;

public class SizeUtils {

    public static int sp2px(float spValue) {
        return (int) (spValue * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
