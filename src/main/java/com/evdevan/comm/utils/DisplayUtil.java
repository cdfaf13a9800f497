package com.evdevan.comm.utils;

import android.content.Context;

/** Display sizes. */
public final class DisplayUtil {

    private DisplayUtil() {
    }

    /** The screen's height in pixels (the current orientation's). */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** The screen's width in pixels (the current orientation's). */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
