/*
 * Reports a rooted device when the build tags contain "test-keys" or any listed su or
 * Superuser.apk path exists; the first match returns true.
 */
package com.evdevan.comm.utils;

import android.content.Context;
import android.os.Build;

import java.io.File;

/**
 * Detects a rooted device: a test-keys build or an su binary on the usual paths.
 */
public class Root {

    /**
     * Each path is checked in order with File.exists, which gives false for a path it cannot
     * reach.
     */
    private static final String[] SU_PATHS = {
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su",
            "/system/bin/failsafe/su", "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su",
            "/su/bin/su", "/system/app/Superuser.apk"};

    public static boolean isRooted(Context context) {
        String tags = Build.TAGS;
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
