package com.telvirel.sports080235.Util;

import android.util.Log;

/**
 * The app's log calls, handed on to android.util.Log. The one-argument forms log under TAG.
 */
public class PTLog {
    /**
     * Only the one-argument forms use this tag. e() has no one-argument form, so every error must
     * name its own tag.
     */
    private static final String TAG = "PTLog";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
