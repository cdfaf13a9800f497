package unnamed;

/**
 * Utility for object state checks.
 *
 */
public final class StateChecks {

    /**
     * <p>
     * Fail with state.
     * </p>
     * <p>
     * This method always throws an {@link IllegalStateException} whose message is the prefix followed by the value.
     * </p>
     * @param prefix the prefix of the message.
     * @param invalid the state portion of the message.
     */
    public static void failWithState(final String prefix, final Object invalid) {
        // The prefix must be non-null for the StringBuilder constructor; a null value is appended
        // as the text null.
        throw new IllegalStateException(new StringBuilder(prefix).append(invalid).toString().toString());
    }
}
