/*
 * Throws IllegalArgumentException with format filled in by String.format.
 */
package unnamed;

public final class FormatIllegalArgumentThrower {
    public static void throwIllegalArgument(String format, Object[] args) {
        throw new IllegalArgumentException(String.format(format, args));
    }
}
