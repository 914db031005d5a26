// Stand-in for AndroidUtilCode 1 (com.blankj.utilcode.util.RegexUtils), not served: regular-expression checks.
package com.blankj.utilcode.util;

public class RegexUtils {

    /** A mainland China mobile number: 11 digits, 1 then 3-9. */
    public static boolean isMobileExact(CharSequence input) {
        // This is wider than AndroidUtilCode, whose exact pattern allows only listed prefixes.
        return input != null && input.toString().matches("^1[3-9]\\d{9}$");
    }
}
