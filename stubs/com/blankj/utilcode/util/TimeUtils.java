// Stand-in for AndroidUtilCode 1 (com.blankj.utilcode.util.TimeUtils), not served: time helpers.
package com.blankj.utilcode.util;

public class TimeUtils {

    public static long getNowMills() {
        return System.currentTimeMillis();
    }
}
