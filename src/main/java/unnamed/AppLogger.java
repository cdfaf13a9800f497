package unnamed;

import android.util.Log;

import com.fennoto.module.tradecomm.xlog.server.TradeLogInfo;

/**
 * Log of the trade module: writes to the device log under the "trade" tag.
 */
public final class AppLogger {

    private static final String TAG = "trade";

    private AppLogger() {
    }

    public static void log(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void warn(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void error(String msg, Throwable e) {
        Log.e(TAG, String.valueOf(msg), e);
    }

    public static void error(String tag, String msg) {
        Log.e(TAG, tag + " " + msg);
    }

    /** One interface call's trade log entry: its log ID, api, result and message. */
    public static void logTradeInfo(TradeLogInfo info) {
        if (info == null) {
            return;
        }
        Log.i(TAG, "tradeID=" + info.tradeID + " api=" + info.apiName + " result=" + info.errorResult + " msg=" + info.errorMsg);
    }

    public static void log(TradeLogInfo info) {
        logTradeInfo(info);
    }
}
