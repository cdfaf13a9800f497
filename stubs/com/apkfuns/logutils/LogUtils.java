/*
 * Stand-in for the LogUtils logging library (com.apkfuns.logutils), which Maven Central does not
 * serve. Only the members that the app calls are here. Messages go to android.util.Log, under the
 * configured tag prefix, when logging is allowed and the level is at or above the configured one.
 */
package com.apkfuns.logutils;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LogUtils {

    private static final LogConfig CONFIG = new LogConfig();
    private static final Log2FileConfig FILE_CONFIG = new Log2FileConfig();
    private static final Printer DEFAULT_PRINTER = new Printer(null);

    private LogUtils() {
    }

    public static LogConfig getLogConfig() {
        return CONFIG;
    }

    public static Log2FileConfig getLog2FileConfig() {
        return FILE_CONFIG;
    }

    /** A printer whose messages carry this tag after the prefix. */
    public static Printer tag(String tag) {
        return new Printer(tag);
    }

    public static void v(Object message, Object... args) {
        DEFAULT_PRINTER.v(message, args);
    }

    public static void d(Object message, Object... args) {
        DEFAULT_PRINTER.d(message, args);
    }

    public static void i(Object message, Object... args) {
        DEFAULT_PRINTER.i(message, args);
    }

    public static void w(Object message, Object... args) {
        DEFAULT_PRINTER.w(message, args);
    }

    public static void e(Object message, Object... args) {
        DEFAULT_PRINTER.e(message, args);
    }

    public static void wtf(Object message, Object... args) {
        DEFAULT_PRINTER.wtf(message, args);
    }

    /** Logs at one level under one tag. */
    public static final class Printer {
        private final String tag;

        Printer(String tag) {
            this.tag = tag;
        }

        public void v(Object message, Object... args) {
            print(Log.VERBOSE, message, args);
        }

        public void d(Object message, Object... args) {
            print(Log.DEBUG, message, args);
        }

        public void i(Object message, Object... args) {
            print(Log.INFO, message, args);
        }

        public void w(Object message, Object... args) {
            print(Log.WARN, message, args);
        }

        public void e(Object message, Object... args) {
            print(Log.ERROR, message, args);
        }

        public void wtf(Object message, Object... args) {
            print(Log.ASSERT, message, args);
        }

        private void print(int priority, Object message, Object... args) {
            if (!CONFIG.allowLog || priority < CONFIG.level) {
                return;
            }
            String text = format(message, args);
            String fullTag = CONFIG.buildTag(tag);
            if (CONFIG.showBorders) {
                text = "╔════════\n║ " + text.replace("\n", "\n║ ") + "\n╚════════";
            }
            if (priority == Log.ASSERT) {
                Log.wtf(fullTag, text);
            } else {
                Log.println(priority, fullTag, text);
            }
        }
    }

    /**
     * A String message with arguments is formatted when it holds a '%' placeholder; otherwise the
     * arguments are appended, separated by spaces.
     */
    static String format(Object message, Object... args) {
        String text = String.valueOf(message);
        if (args == null || args.length == 0) {
            return text;
        }
        if (message instanceof String && text.indexOf('%') >= 0) {
            try {
                return String.format(Locale.US, text, args);
            } catch (RuntimeException ignored) {
                // Not a valid format: fall through and append.
            }
        }
        StringBuilder sb = new StringBuilder(text);
        for (Object arg : args) {
            sb.append(' ').append(arg);
        }
        return sb.toString();
    }

    /** Settings for console output; each setter returns this config for chaining. */
    public static final class LogConfig {
        private static final Pattern DATE = Pattern.compile("%d\\{([^}]*)\\}");
        private static final Pattern CLASS = Pattern.compile("%c(\\{-?\\d+\\})?");

        boolean allowLog = true;
        String tagPrefix = "LogUtils";
        boolean showBorders = false;
        int level = Log.VERBOSE;
        String formatTag = null;

        public LogConfig configAllowLog(boolean allowLog) {
            this.allowLog = allowLog;
            return this;
        }

        public LogConfig configTagPrefix(String prefix) {
            this.tagPrefix = prefix;
            return this;
        }

        public LogConfig configShowBorders(boolean showBorders) {
            this.showBorders = showBorders;
            return this;
        }

        /** Messages below this android.util.Log priority are dropped. */
        public LogConfig configLevel(int level) {
            this.level = level;
            return this;
        }

        /**
         * Pattern appended to the tag: %d{date pattern} is the current time, %t the thread name
         * and %c the simple name of the calling class.
         */
        public LogConfig configFormatTag(String formatTag) {
            this.formatTag = formatTag;
            return this;
        }

        String buildTag(String tag) {
            StringBuilder sb = new StringBuilder(tagPrefix == null ? "" : tagPrefix);
            if (tag != null && tag.length() > 0) {
                if (sb.length() > 0) {
                    sb.append('-');
                }
                sb.append(tag);
            }
            if (formatTag != null && formatTag.length() > 0) {
                sb.append(' ').append(expand(formatTag));
            }
            return sb.toString();
        }

        private static String expand(String pattern) {
            Matcher m = DATE.matcher(pattern);
            StringBuffer sb = new StringBuffer();
            while (m.find()) {
                String date;
                try {
                    date = new SimpleDateFormat(m.group(1), Locale.US).format(new Date());
                } catch (IllegalArgumentException e) {
                    date = m.group();
                }
                m.appendReplacement(sb, Matcher.quoteReplacement(date));
            }
            m.appendTail(sb);
            String result = sb.toString().replace("%t", Thread.currentThread().getName());
            return CLASS.matcher(result).replaceAll(Matcher.quoteReplacement(callerClass()));
        }

        private static String callerClass() {
            for (StackTraceElement element : new Throwable().getStackTrace()) {
                String name = element.getClassName();
                if (!name.startsWith(LogUtils.class.getName())) {
                    return name.substring(name.lastIndexOf('.') + 1);
                }
            }
            return "";
        }
    }

    /**
     * Settings for writing the log to a file. The app never switches file logging on, so no file
     * is written and there is never anything buffered to flush.
     */
    public static final class Log2FileConfig {
        public void flushAsync() {
            // Nothing is buffered: file logging is not enabled by the app.
        }
    }
}
