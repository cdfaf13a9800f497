/*
 * Formats log messages as "[tag][subTag]" and turns stack traces into text, then hands every
 * result to print. Because print discards its argument, none of these calls produces output. The
 * level methods differ only in name. Changing print alone would turn all output back on.
 */
package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;

public abstract class SilentLogHelper {

    public static void print(String text) {
        // Output is disabled
    }

    public static void logError(String tag, String subTag, Throwable th) {
        String tagStr = formatTag(tag, subTag);
        String exceptionStr = stackTraceToString(th);
        print(tagStr + " " + exceptionStr);
    }

    /**
     * Includes the full printed trace with any causes; th must be non-null.
     */
    public static String stackTraceToString(Throwable th) {
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        th.printStackTrace(printWriter);

        return writer.toString();
    }

    public static void logDebug(String tag, String subTag) {
        print(formatTag(tag, subTag));
    }

    public static void logInfo(String tag, String subTag) {
        print(formatTag(tag, subTag));
    }

    public static void logWarn(String tag, String subTag) {
        print(formatTag(tag, subTag));
    }

    public static void logVerbose(String tag, String subTag) {
        print(formatTag(tag, subTag));
    }

    /**
     * A null part becomes empty, so formatTag(null, "x") gives "[][x]".
     */
    public static String formatTag(String tag, String subTag) {
        if (tag == null) {
            tag = "";
        }
        if (subTag == null) {
            subTag = "";
        }
        return String.format("[%s][%s]", tag, subTag);
    }

    public static void logThrowable(Throwable throwable) {
        // A null throwable returns quietly, and any failure while formatting is caught so logging
        // cannot throw.
        if (throwable == null) {
            return;
        }

        try {
            String exceptionStr = stackTraceToString(throwable);
            print(exceptionStr);
        } catch (Throwable ex) {
            // 压制该处异常提示错误（且不递归）
        }
    }

}
