// Stand-in for Logger (com.orhanobut.logger.Logger) under its short name com.c.a.f, not served: writes to android.util.Log.
package com.c.a;

import android.util.Log;

public class f {

    private static final String TAG = "Logger";

    public static void a(String message, Object... args) { // d
        Log.d(TAG, args.length == 0 ? message : String.format(message, args));
    }

    public static void b(String message, Object... args) { // e
        Log.e(TAG, args.length == 0 ? message : String.format(message, args));
    }
}
