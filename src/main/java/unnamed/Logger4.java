package unnamed;

import android.util.Log;

/**
 * Logs a plain message under one tag, at debug (log) or error (loge) level.
 */
public final class Logger4 {

    private static final String TAG = "Logger4";

    private Logger4() {
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void loge(String msg) {
        Log.e(TAG, msg);
    }
}
