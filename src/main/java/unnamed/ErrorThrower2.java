package unnamed;

public final class ErrorThrower2 {
    /**
     * Always throws an AssertionError carrying the message and never returns normally.
     */
    public static void fail(Object message) {
        throw new AssertionError(message);
    }
}
