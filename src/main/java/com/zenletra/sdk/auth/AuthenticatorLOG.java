/*
 * Writes error and debug lines to the Android log under one tag; String.valueOf turns a null
 * message into the text "null".
 */
package com.zenletra.sdk.auth;

import android.util.Log;

public class AuthenticatorLOG {
    private static final String TAG = "Authenticator";

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void error(Throwable t) {
        Log.e(TAG, String.valueOf(t.getMessage()), t);
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
