/*
 * Pass-through to android.util.Log at debug, info and error levels, with no filtering or
 * formatting of its own.
 */
package com.velrono.android.basicarc.util;

import android.util.Log;

/**
 * 日志.
 */
public class VelronoLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
