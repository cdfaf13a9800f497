package unnamed;

import android.util.Log;

/**
 * Debug log line under one fixed tag.
 */
public final class Logger3 {
    private static final String TAG = "Logger3";

    private Logger3() {
    }

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
