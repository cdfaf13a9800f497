package unnamed;

import android.util.Log;

import com.fennoto.module.tradecomm.xlog.server.TradeLogInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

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
    public void warn(String msg, Object... args) {
        write(Log.WARN, format(msg, args));
    }

    /** The JSON object or array indented by 2; text that is neither is written as an error. */
    @Override
    public void json(String json) {
        String text = json == null ? "" : json.trim();
        try {
            if (text.startsWith("{")) {
                write(Log.DEBUG, new JSONObject(text).toString(2));
                return;
            }
            if (text.startsWith("[")) {
                write(Log.DEBUG, new JSONArray(text).toString(2));
                return;
            }
            write(Log.ERROR, "Invalid Json: " + text);
        } catch (JSONException e) {
            write(Log.ERROR, "Invalid Json: " + text);
        }
    }

    /** A trade interface call's record, written like any message. */
    @Override
    public void tradeLog(TradeLogInfo info) {
        if (info != null) {
            write(Log.INFO, "tradeID=" + info.tradeID + " api=" + info.apiName + " result=" + info.errorResult + " msg=" + info.errorMsg);
        }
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
