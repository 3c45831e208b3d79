/*
 * Thin wrappers over android.util.Log. log and debug use the fixed ShoppingGuide tag at info and
 * debug level, and logWithTag lets the caller choose the tag.
 */
package com.norrozo.shoppingguide.util.log;

import android.util.Log;

/**
 * 日志
 */
public class LogUtil {

    private static final String TAG = "ShoppingGuide";

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void logWithTag(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }
}
