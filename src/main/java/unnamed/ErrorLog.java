package unnamed;

import android.util.Log;

/**
 * Records a failure with its exception in the device log.
 */
public final class ErrorLog {

    private ErrorLog() {
    }

    public static void log(String msg, Throwable e) {
        Log.e("ErrorLog", String.valueOf(msg), e);
    }
}
