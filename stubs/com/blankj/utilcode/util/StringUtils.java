// Stand-in for AndroidUtilCode 1 (com.blankj.utilcode.util.StringUtils), not served: string checks.
package com.blankj.utilcode.util;

public class StringUtils {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
