package unnamed;

public final class IllegalStateHelper {
    /**
     * Throws an {@link IllegalStateException} with the given message and modCode.
     */
    public static void failWith(String message, int modCode) {
        throw new IllegalStateException(new StringBuilder(message).append(modCode).toString());
    }
}
