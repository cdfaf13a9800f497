/*
 * Holds process-wide UI state in one eagerly built singleton: the activity on top, held weakly,
 * and a background flag, both only as callers last set them.
 */
package com.evdevan.comm.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Knows the activity on top and whether the app is in the background.
 */
public class JYBActivityManager {

    private static final JYBActivityManager instance = new JYBActivityManager();

    /**
     * Weak so the manager does not keep a finished activity alive once it can be collected.
     */
    private WeakReference<Activity> topActivity;
    private boolean appBackGround;

    public static JYBActivityManager getInstance() {
        return instance;
    }

    public void setTopActivity(Activity activity) {
        topActivity = new WeakReference<>(activity);
    }

    /**
     * Null before any set, or after the activity has been collected.
     */
    public Activity getTopActivity() {
        return topActivity == null ? null : topActivity.get();
    }

    public void setAppBackGround(boolean appBackGround) {
        this.appBackGround = appBackGround;
    }

    public boolean isAppBackGround() {
        return appBackGround;
    }
}
