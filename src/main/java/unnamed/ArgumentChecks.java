/*
 * Offers one helper that always throws IllegalArgumentException carrying the given message.
 */
package unnamed;

public final class ArgumentChecks {
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
