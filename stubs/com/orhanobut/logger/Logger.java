// Stand-in for Logger (com.orhanobut.logger.Logger), not served: writes to android.util.Log.
package com.orhanobut.logger;

import android.util.Log;

public class Logger {

    private static final String TAG = "Logger";

    public static void d(String message, Object... args) {
        // A plain line, without the bordered header Logger draws.
        Log.d(TAG, args.length == 0 ? message : String.format(message, args));
    }

    public static void e(String message, Object... args) {
        Log.e(TAG, args.length == 0 ? message : String.format(message, args));
    }
}
