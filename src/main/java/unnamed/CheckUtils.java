/*
 * Throws IllegalStateException whose message is the text followed by both objects' string forms,
 * with no separator; fail only forwards to failState.
 */
package unnamed;

public final class CheckUtils {
    public static void failState(String message, Object first, Object second) {
        StringBuilder builder = new StringBuilder(message);
        builder.append(first);
        builder.append(second);
        throw new IllegalStateException(builder.toString());
    }

    /** The same failure, for callers that name it fail. */
    public static void fail(String message, Object first, Object second) {
        failState(message, first, second);
    }
}
