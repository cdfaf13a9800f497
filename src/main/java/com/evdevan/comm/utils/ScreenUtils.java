package com.evdevan.comm.utils;

import unnamed.DisplayMetricsUtils;

/**
 * The app's screen measures under the name its pages import; the same helper as
 * {@link DisplayMetricsUtils} (display metrics read once), with its dp-to-px conversion under the
 * callers' name.
 */
public abstract class ScreenUtils extends DisplayMetricsUtils {

    public static int dip2px(float dpValue) {
        return dpToPx(dpValue);
    }

    /** The navigation bar's height in px (0 without one), as SystemBarHelper reads it. */
    public static int getNavigationBarHeight(android.content.Context context) {
        return unnamed.SystemBarHelper.getNavigationBarHeight(context);
    }
}
