/*
 * Builds a message by joining prefix, expected and actual with no separators, then throws
 * IllegalArgumentException.
 */
package unnamed;

public final class ArgumentErrorHelper {

    public static void throwWithMessage(final String prefix, final Object expected, final Object actual) {
        final StringBuilder sb = new StringBuilder(prefix);
        sb.append(expected);
        sb.append(actual);
        throw new IllegalArgumentException(sb.toString());
    }

}
