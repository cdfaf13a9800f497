package unnamed;

/**
 * Failure of a property read: throws IllegalStateException with the parts joined as its message.
 * Declared to return any type, so it can stand where the value was expected.
 */
public final class ReadChecks {
    private ReadChecks() {
    }

    public static <T> T fail(String... parts) {
        StringBuilder message = new StringBuilder();
        for (String part : parts) {
            message.append(part);
        }
        throw new IllegalStateException(message.toString());
    }
}
