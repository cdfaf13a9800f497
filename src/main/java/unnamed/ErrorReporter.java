package unnamed;

/**
 * Fails the call that found an error: the parts joined make the message of the
 * IllegalStateException thrown (the unterminated quote, gradients of unequal length, a binder
 * used before it was registered).
 */
public abstract class ErrorReporter {
    public static void report(Object... parts) {
        StringBuilder message = new StringBuilder();
        for (Object part : parts) {
            message.append(part);
        }
        throw new IllegalStateException(message.toString());
    }
}
