package unnamed;

public final class ErrorUtils {
    /**
     * Always throws. The message is s, o and o1 joined with no separators.
     */
    public static void failWithMessage(String s, Object o, Object o1) {
        throw new IllegalArgumentException(new StringBuilder(s).append(o).append(o1).toString());
    }

    /** Always throws: the call the compiler could not make (a super call with default arguments). */
    public static void unsupported(String message) {
        throw new UnsupportedOperationException(message);
    }
}
