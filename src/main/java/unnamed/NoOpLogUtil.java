/*
 * Static logging entry points in which every method except stackTraceOf has an empty body, so log
 * calls compile and run but produce no output. stackTraceOf returns a throwable's stack trace as
 * text via android.util.Log.
 */
package unnamed;

import android.util.Log;

public abstract class NoOpLogUtil
{
    public static int logLevel = 5;
    
    public NoOpLogUtil() {
    }
    
    public static void debug(final String s, final String debugMessage) {
    }
    
    public static void error(final String s, final String errorMessage) {
    }
    
    public static void error(final String s, final String errorMessage, final Throwable t) {
    }
    
    public static void info(final String s, final String debugMessage) {
    }
    
    public static void log(final int i, final String s, final String debugMessage) {
    }
    
    public static String stackTraceOf(final Throwable t) {
        return Log.getStackTraceString(t);
    }
    
    public static void verbose(final String s, final String debugMessage) {
    }
    
    public static void warn(final String s, final String debugMessage) {
    }
    
    public static void warnWithThrowable(final String s, final String m, final Throwable t) {
    }
}
