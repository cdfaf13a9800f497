/*
 * Throws an IllegalArgumentException whose message is the given text followed by the object's
 * string form.
 */
package unnamed;

public final class ValueArgumentThrowUtils {

    public static void throwWithMessage(final String msg, final Object obj) {
        final StringBuilder sb = new StringBuilder(msg);
        sb.append(obj);
        throw new IllegalArgumentException(sb.toString());
    }
}
