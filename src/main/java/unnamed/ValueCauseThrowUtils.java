/*
 * Always throws a RuntimeException whose message is message followed by the text of data, with t
 * kept as its cause.
 */
package unnamed;

public final class ValueCauseThrowUtils {

    public static void throwWithMessage(String message, Object data, Throwable t) {
        throw new RuntimeException(new StringBuilder(message).append(data).toString(), t);
    }
}
