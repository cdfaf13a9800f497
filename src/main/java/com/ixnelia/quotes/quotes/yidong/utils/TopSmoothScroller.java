package com.ixnelia.quotes.quotes.yidong.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Scrolls a list smoothly until the target row stands at the top (the move radar brings its
 * newest row into view); setSpeedPerPixel sets how many milliseconds one inch of scrolling takes.
 */
public class TopSmoothScroller extends LinearSmoothScroller {

    private float millisPerInch = 25f;

    public TopSmoothScroller(Context context) {
        super(context);
    }

    public void setSpeedPerPixel(float millisPerInch) {
        this.millisPerInch = millisPerInch;
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return millisPerInch / displayMetrics.densityDpi;
    }
}
