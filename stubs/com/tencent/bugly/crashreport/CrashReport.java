package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Bugly crash-report service, which is not rebuilt here: it sends nothing
 * anywhere. It keeps the strategy and user id that the app hands it and logs uncaught exceptions
 * before passing them on to the handler that was there before. Only the members the app calls.
 */
public class CrashReport {
    private static final String TAG = "CrashReport";
    private static String userId;
    private static UserStrategy userStrategy;

    public static void initCrashReport(Context context, String appId, boolean isDebug, UserStrategy strategy) {
        userStrategy = strategy;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            Log.e(TAG, "crash of " + (strategy != null ? strategy.appPackageName : appId) + " user " + userId, e);
            if (previous != null) previous.uncaughtException(thread, e);
        });
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static class UserStrategy {
        String appPackageName;
        String appVersion;
        String appChannel;
        String deviceID;

        public UserStrategy(Context context) {
        }

        public void setAppPackageName(String appPackageName) {
            this.appPackageName = appPackageName;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public void setAppChannel(String appChannel) {
            this.appChannel = appChannel;
        }

        public void setDeviceID(String deviceID) {
            this.deviceID = deviceID;
        }
    }
}
