package unnamed;

import android.util.Log;

/**
 * Stand-in for the carrier one-tap sign-in SDK (the mobile-number authentication SDK shrunk into the
 * app; no registry serves it, and a sign-in service is not rebuilt here): its log, on the Android log.
 */
public final class AuthLogger {
    private static final String TAG = "CarrierAuth";

    private AuthLogger() {
    }

    public static void info(String tag, String msg) {
        Log.i(TAG, tag + ": " + msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }
}
