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

    /** The reporter of a task's errors (SafeTaskRunner's tasks): it logs each one's code and message. */
    public static ErrorReporter get(android.content.Context context) {
        return new ErrorReporter() {
        };
    }

    public void report(String code, String message, AppHolder holder, Object extra) {
        com.evdevan.comm.utils.LogUtil.e("ErrorReporter", code + " " + message);
    }
}
