/*
 * Formats the pattern with its arguments through String.format and always throws the result as an
 * IllegalStateException.
 */
package unnamed;

public final class FormattedStateThrower {
    public static void throwFormatted(String format, Object[] args) {
        throw new IllegalStateException(String.format(format, args));
    }
}
