/*
 * Always throws a RuntimeException holding the given message and cause.
 */
package unnamed;

public final class ThrowHelper {

    public static void throwRuntimeException(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }
}
