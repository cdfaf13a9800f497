/*
 * Always throws IllegalStateException; its message joins message, errorCode and extra with no
 * separators, e.g. "bad", 7, "x" gives "bad7x".
 */
package unnamed;

public final class ErrorCodeIllegalStateThrower {
    public static void throwIllegalState(String message, int errorCode,
                                         Object extra) {
        throw new IllegalStateException(new StringBuilder(message)
                .append(errorCode)
                .append(extra).toString().toString());
    }
}
