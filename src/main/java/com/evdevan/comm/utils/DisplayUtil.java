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

    /** The bottom of the activity's visible window area on screen, in pixels (where a drop-down popup may reach). */
    public static int getContentHeight(android.app.Activity activity) {
        android.graphics.Rect frame = new android.graphics.Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        return frame.bottom > 0 ? frame.bottom : getScreenHeight(activity);
    }
}
