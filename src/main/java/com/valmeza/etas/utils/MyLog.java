/*
 * Thin wrapper over android.util.Log with the fixed tag "ETAS". error and warn always write, and
 * debug writes only while the flag is true.
 */
package com.valmeza.etas.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

/**
 * Works before init; init turns debug lines off for non-debuggable apps.
 */
public class MyLog {
    private static final String TAG = "ETAS";
    private static boolean debug = true;

    public static void init(Context context) {
        // A null context leaves the flag unchanged, and it starts as true before any init.
        if (context != null) {
            debug = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        }
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void warn(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        if (debug) {
            Log.d(TAG, String.valueOf(msg));
        }
    }
}
