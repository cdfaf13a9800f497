/*
 * Joins prefix and value into one string, then throws IllegalArgumentException with it.
 */
package unnamed;

public final class ArgumentThrower {
    public static void throwIllegalArgument(Object prefix, Object value) {
        String message = "" + prefix + value;
        throw new IllegalArgumentException(message.toString());
    }
}
