/*
 * Always throws an IllegalArgumentException whose message is the four arguments joined with no
 * separators.
 */
package unnamed;

public final class ThrowUtils {
    public static void throwIllegalArgument(String message, int arg2, Object o, Object o2){
        message = message + arg2 + o + o2;
        throw new IllegalArgumentException(message);
    }
}
