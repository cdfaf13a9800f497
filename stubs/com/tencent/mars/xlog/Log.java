// Stand-in for Tencent Mars xlog's Log (com.tencent.mars:mars-xlog, not served by any Maven registry
// here): with no xlog appender opened, Mars writes each line to the platform log, as these do.
package com.tencent.mars.xlog;

public class Log {

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        android.util.Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
