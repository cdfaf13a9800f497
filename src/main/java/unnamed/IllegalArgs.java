/*
 * Throws an IllegalArgumentException whose message is the text followed directly by start and end.
 */
package unnamed;

public final class IllegalArgs {

    public static void throwIllegalArgument(String message, float start, Object end) {
        throw new IllegalArgumentException(new StringBuilder(message).append(start).append(end).toString());
    }
}
