package com.evdevan.comm.utils;

import android.util.Log;

import com.evdevan.comm.utils.system.AppHelper;

/**
 * Log output of the app; info logs only in debug builds, errors always.
 */
public class LogUtil {

    public static void i(String tag, String msg) {
        if (AppHelper.isDebug()) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void v(String tag, String msg) {
        if (AppHelper.isDebug()) {
            Log.v(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
