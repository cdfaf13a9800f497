package unnamed;

/**
 * Utility for object argument checks.
 */
public abstract class NotNullChecks {

    /**
     * <p>
     * Check Not Null.
     * </p>
     * <p>
     * Passes the message to {@link NullFailures#throwNullPointer(String)} if the argument is null.
     * </p>
     * 
     * @param object
     *            the object to check.
     * @param message
     *            the exception message if {@code object} is null.
     */
    public static void checkNotNull(final Object object, final String message) {
        // A non-null object returns at once; a null one reaches NullFailures.throwNullPointer with
        // the given message.
        if (object != null) {
            return;
        }
        Preconditions.throwNullPointer(message);
    }
}
