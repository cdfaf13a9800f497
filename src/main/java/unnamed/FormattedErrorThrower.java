/*
 * Always throws IllegalArgumentException with a message built by String.format from the format and
 * arguments.
 */
package unnamed;

public final class FormattedErrorThrower {
    public static void throwFormatted(String format, Object[] obj) {
        throw new IllegalArgumentException(String.format(format, obj));
    }
}
