/*
 * fail never returns; it always throws an unchecked RuntimeException carrying the given message.
 */
package unnamed;

public final class ExceptionUtils {

    public static void fail(final String message) {
        throw new RuntimeException(message);
    }

}
