package unnamed;

public final class IllegalStates {

    /**
     * Throws an {@link IllegalStateException} with the given message and state string
     * concatenated together.
     *
     * @param message The message.
     * @param state   The state.
     */
    public static void throwIllegalState(String message, Object state) {
        // No separator is added. StringBuilder.append(Object) renders a null state as "null".
        StringBuilder builder = new StringBuilder(message);
        builder.append(state);
        throw new IllegalStateException(builder.toString());
    }
}
