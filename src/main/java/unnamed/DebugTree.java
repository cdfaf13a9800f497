package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * The debug Logger (LoggerFacade's tree): formats each message with its arguments and writes it
 * at once to the platform log and to every added LogSink that accepts its priority and tag.
 */
public class DebugTree implements Logger {

    private final List<LogSink> sinks;
    private final String tag;

    public DebugTree() {
        this(new ArrayList<>(), "DebugTree");
    }

    private DebugTree(List<LogSink> sinks, String tag) {
        this.sinks = sinks;
        this.tag = tag;
    }

    @Override
    public void addLogSink(LogSink sink) {
        sinks.add(sink);
    }

    @Override
    public Logger withTag(String tag) {
        return new DebugTree(sinks, tag);
    }

    @Override
    public void debug(Object o) {
        write(Log.DEBUG, String.valueOf(o));
    }

    @Override
    public void debug(String msg, Object... args) {
        write(Log.DEBUG, format(msg, args));
    }

    @Override
    public void info(String msg, Object... args) {
        write(Log.INFO, format(msg, args));
    }

    @Override
    public void verbose(String msg, Object... args) {
        write(Log.VERBOSE, format(msg, args));
    }

    @Override
    public void error(String msg, Object... args) {
        write(Log.ERROR, format(msg, args));
    }

    @Override
    public void logError(Throwable t, String msg, Object... args) {
        write(Log.ERROR, format(msg, args) + "\n" + Log.getStackTraceString(t));
    }

    /** Messages are written as they come, so there is nothing held back to flush. */
    @Override
    public void flushLogs() {
    }

    @Override
    public void logEvent(LogTree tree) {
        write(Log.INFO, tree.message);
    }

    private static String format(String msg, Object... args) {
        return args == null || args.length == 0 ? msg : String.format(msg, args);
    }

    private void write(int priority, String message) {
        Log.println(priority, tag, message);
        for (LogSink sink : sinks) {
            if (sink.isLoggable(priority, tag)) {
                sink.write(priority, tag, message);
            }
        }
    }
}
