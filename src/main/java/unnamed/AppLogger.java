/*
 * Static helpers that write messages to android.util.Log at verbose, debug, info, warn and error
 * levels, mostly under the shared tag, with overloads that take a caller's own tag. Almost every
 * message goes through String.valueOf, so a null message logs as the text "null" instead of
 * failing. Tagged binds a tag once for callers that log repeatedly under it. Its trade-info
 * methods still call logTradeInfo, which writes under the shared tag rather than the bound one.
 */
package unnamed;

import android.util.Log;

import com.fennoto.module.tradecomm.xlog.server.TradeLogInfo;

/**
 * Log of the trade module: writes to the device log under the "trade" tag.
 */
public final class AppLogger {

    private static final String TAG = "trade";

    /**
     * There are no instances; every member is static.
     */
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

    /**
     * The warn, info and debug overloads that take a tag log under the caller's tag, not TAG.
     */
    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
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
        // A null entry logs nothing rather than failing on the field reads below.
        if (info == null) {
            return;
        }
        // Fields are concatenated as they are, so a missing one shows as the text null, e.g.
        // "tradeID=null api=...".
        Log.i(TAG, "tradeID=" + info.tradeID + " api=" + info.apiName + " result=" + info.errorResult + " msg=" + info.errorMsg);
    }

    public static void logMessage(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    /**
     * Same as logTradeInfo, as an overload of log for callers that hold an entry.
     */
    public static void log(TradeLogInfo info) {
        logTradeInfo(info);
    }

    /** A log under its own tag (the trade socket layer logs under "cmsp"). */
    public static Tagged tag(String tag) {
        return new Tagged(tag);
    }

    public static final class Tagged {
        private final String tag;

        Tagged(String tag) {
            // String.valueOf turns a null tag into the literal tag "null".
            this.tag = String.valueOf(tag);
        }

        public void d(String msg) { Log.d(tag, String.valueOf(msg)); }
        /**
         * The detail follows a space, so d("sent", 42) logs "sent 42"; a null detail shows as
         * "null".
         */
        public void d(String msg, Object detail) { Log.d(tag, msg + " " + detail); }
        public void i(String msg) { Log.i(tag, String.valueOf(msg)); }
        public void w(String msg) { Log.w(tag, String.valueOf(msg)); }
        public void e(String msg) { Log.e(tag, String.valueOf(msg)); }
        public void e(String msg, Throwable e) { Log.e(tag, String.valueOf(msg), e); }
        public void verbose(String msg) { Log.v(tag, String.valueOf(msg)); }
        public void debug(String msg) { Log.d(tag, String.valueOf(msg)); }
        public void info(String msg) { Log.i(tag, String.valueOf(msg)); }
        public void logInfo(String msg) { Log.i(tag, String.valueOf(msg)); }
        public void warn(String msg) { Log.w(tag, String.valueOf(msg)); }
        public void error(String msg) { Log.e(tag, String.valueOf(msg)); }
        public void error(String msg, String detail) { Log.e(tag, msg + " " + detail); }
        public void logTrade(TradeLogInfo info) { logTradeInfo(info); }
        public void logInfo(TradeLogInfo info) { logTradeInfo(info); }
    }

    /** The finest level: traces of events a page drops or skips. */
    public static void trace(String msg) {
        // trace and verbose write identically, at verbose level under TAG.
        Log.v(TAG, String.valueOf(msg));
    }

    /** Detailed log of routine pushes (quotes, holdings updates). */
    public static void verbose(String msg) {
        Log.v(TAG, String.valueOf(msg));
    }
}
