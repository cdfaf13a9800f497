/*
 * Throws RuntimeException whose message is message followed by String.valueOf(e).
 */
package unnamed;

public final class ValueRuntimeThrowUtils {

    public static void throwRuntime(String message, Object e) {
        throw new RuntimeException(new StringBuilder(message).append(e).toString());
    }
}
