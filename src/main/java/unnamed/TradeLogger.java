/*
 * A static, app-wide logger whose file output depends on initLogger having set the log directory;
 * until then entries reach logcat only. Every entry point funnels into log, which prints to logcat
 * and hands info-and-above to writeToFile. One shared writer is opened lazily on the current day's
 * file and replaced when the date changes. File access is serialized on the class lock, and
 * flushLogs pushes buffered lines out. Tagged instances bind a tag so callers need not pass it
 * each time.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * App log: every entry goes to logcat; info and above are also appended to the day's
 * cacheDir/tradeLog/yyyyMMdd.xlog file, which UploadLogFileService collects.
 */
public final class TradeLogger {

    private static final String DEFAULT_TAG = "TradeLogger";

    /**
     * Stays null until initLogger runs, and writeToFile returns early while it is null.
     */
    private static File logDir;
    /**
     * Open on the file named by writerDay; both are read and changed only under the class lock.
     */
    private static BufferedWriter writer;
    private static String writerDay;

    private TradeLogger() {
    }

    public static synchronized void initLogger(Context context) {
        logDir = new File(context.getCacheDir(), "tradeLog");
        // A failed mkdirs only warns and logDir is still set, so later opens throw and are handled
        // in writeToFile.
        if (!logDir.exists() && !logDir.mkdirs()) {
            Log.w(DEFAULT_TAG, "cannot create " + logDir);
        }
    }

    public static Tagged getLogger(String tag) {
        return new Tagged(tag);
    }

    public static Tagged tag(String tag) {
        return new Tagged(tag);
    }

    public static void d(String msg) {
        log(Log.DEBUG, DEFAULT_TAG, msg);
    }

    public static void logDebug(String tag, String msg) {
        log(Log.DEBUG, tag, msg);
    }

    public static void logInfo(String msg) {
        log(Log.INFO, DEFAULT_TAG, msg);
    }

    public static void logInfo(String msg, Throwable t) {
        log(Log.INFO, DEFAULT_TAG, msg + '\n' + stackTrace(t));
    }

    public static void logWarn(String msg) {
        log(Log.WARN, DEFAULT_TAG, msg);
    }

    public static void info(String tag, String msg) {
        log(Log.INFO, tag, msg);
    }

    public static void error(String tag, String msg) {
        log(Log.ERROR, tag, msg);
    }

    public static void logException(String msg, Exception e) {
        log(Log.ERROR, DEFAULT_TAG, msg + '\n' + stackTrace(e));
    }

    public static void logObject(Object o) {
        log(Log.DEBUG, DEFAULT_TAG, String.valueOf(o));
    }

    /** Writes the record's message to the log file at warning level. */
    public static void addAppender(LogTree tree) {
        log(Log.WARN, DEFAULT_TAG, tree.message);
    }

    public static synchronized void flushLogs() {
        // Only error lines are flushed as they are written; other lines wait here, for the buffer
        // to fill, or for the day's file to close.
        if (writer != null) {
            try {
                writer.flush();
            } catch (IOException e) {
                Log.w(DEFAULT_TAG, "flush failed", e);
            }
        }
    }

    /**
     * A null tag or message is replaced before use, so neither Log.println nor writer.write
     * receives null.
     */
    static void log(int priority, String tag, String msg) {
        if (tag == null) {
            tag = DEFAULT_TAG;
        }
        if (msg == null) {
            msg = "null";
        }
        Log.println(priority, tag, msg);
        // VERBOSE and DEBUG entries stop here and never reach the file.
        if (priority >= Log.INFO) {
            writeToFile(priority, tag, msg);
        }
    }

    private static synchronized void writeToFile(int priority, String tag, String msg) {
        if (logDir == null) {
            return;
        }
        Date now = new Date();
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(now);
        try {
            // The first entry after midnight closes the previous day's file. Append mode lets a
            // restart keep adding to the same day's file.
            if (writer == null || !day.equals(writerDay)) {
                if (writer != null) {
                    writer.close();
                }
                writer = new BufferedWriter(new FileWriter(new File(logDir, day + ".xlog"), true));
                writerDay = day;
            }
            writer.write(new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now));
            writer.write(' ');
            // Android priorities run from VERBOSE 2 to ASSERT 7; for example WARN 5 minus 2 gives
            // index 3, 'W', and the clamp keeps any value within 0..5.
            writer.write("VDIWEA".charAt(Math.max(0, Math.min(5, priority - Log.VERBOSE))));
            writer.write('/');
            writer.write(tag);
            writer.write(": ");
            writer.write(msg);
            writer.newLine();
            // Error lines reach the disk at once instead of waiting in the buffer.
            if (priority >= Log.ERROR) {
                writer.flush();
            }
        } catch (IOException e) {
            Log.w(DEFAULT_TAG, "write failed", e);
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException closeError) {
                    Log.w(DEFAULT_TAG, "close failed", closeError);
                }
            }
            // With writer null and writerDay kept, the next entry reopens the file rather than
            // writing to a broken stream.
            writer = null;
        }
    }

    /**
     * Appends each argument after a space, with no placeholders; a Throwable becomes its full
     * stack trace. For example join("a", 1, null) gives "a 1 null", and with no arguments msg is
     * returned unchanged.
     */
    static String join(String msg, Object... args) {
        if (args == null || args.length == 0) {
            return msg;
        }
        StringBuilder sb = new StringBuilder(String.valueOf(msg));
        for (Object arg : args) {
            sb.append(' ');
            sb.append(arg instanceof Throwable ? stackTrace((Throwable) arg) : String.valueOf(arg));
        }
        return sb.toString();
    }

    static String stackTrace(Throwable t) {
        StringWriter sw = new StringWriter();
        t.printStackTrace(new PrintWriter(sw));
        return sw.toString();
    }

    /** Logger bound to one tag. */
    public static final class Tagged {
        /**
         * May be null, in which case log falls back to DEFAULT_TAG.
         */
        private final String tag;

        Tagged(String tag) {
            this.tag = tag;
        }

        public void v(String msg, Object... args) {
            log(Log.VERBOSE, tag, join(msg, args));
        }

        public void verbose(String msg, Object... args) {
            log(Log.VERBOSE, tag, join(msg, args));
        }

        public void d(Object msg, Object... args) {
            log(Log.DEBUG, tag, join(String.valueOf(msg), args));
        }

        public void debug(String msg, Object... args) {
            log(Log.DEBUG, tag, join(msg, args));
        }

        public void logMessage(String msg) {
            log(Log.DEBUG, tag, msg);
        }

        public void logDebug(String msg) {
            log(Log.DEBUG, tag, msg);
        }

        public void logWarn(String msg) {
            log(Log.WARN, tag, msg);
        }

        public void logWarn(String msg, String detail) {
            log(Log.WARN, tag, msg + ": " + detail);
        }

        public void logError(String msg) {
            log(Log.ERROR, tag, msg);
        }

        public void logError(String msg, Throwable e) {
            // Android's Log.getStackTraceString returns an empty string for a null throwable,
            // whereas stackTrace would throw.
            log(Log.ERROR, tag, msg + "\n" + Log.getStackTraceString(e));
        }

        public void i(String msg, Object... args) {
            log(Log.INFO, tag, join(msg, args));
        }

        public void info(String msg, Object... args) {
            log(Log.INFO, tag, join(msg, args));
        }

        public void w(String msg, Object... args) {
            log(Log.WARN, tag, join(msg, args));
        }

        public void e(String msg, Object... args) {
            log(Log.ERROR, tag, join(msg, args));
        }

        public void error(String msg, Object... args) {
            log(Log.ERROR, tag, join(msg, args));
        }
    }
}
