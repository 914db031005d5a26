// Stand-in for AndroidUtilCode 1 (com.blankj.utilcode.util.SPUtils), not served: a named SharedPreferences store.
package com.blankj.utilcode.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtils {

    private final SharedPreferences sp;

    private SPUtils(String spName) {
        sp = Utils.getApp().getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance(String spName) {
        // A new wrapper is made on each call, while AndroidUtilCode keeps one wrapper per name.
        return new SPUtils(spName);
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }
}
