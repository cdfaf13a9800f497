package unnamed;

/**
 * Errors of the generated data-binding mappers. Each reports a view whose tag names no variant of
 * the layout it was bound as, and throws IllegalArgumentException with the message and the tag.
 */
public final class DataBindingErrors {

    private DataBindingErrors() {
    }

    public static void fail(final String message) {
        throw new IllegalArgumentException(message);
    }

    public static void fail(final String message, final Object tag) {
        throw new IllegalArgumentException(message + tag);
    }

    public static void invalidTag(final String message, final Object tag) {
        fail(message, tag);
    }

    public static void reportInvalid(final String message, final Object tag) {
        fail(message, tag);
    }

    public static void reportInvalidTag(final String message, final Object tag) {
        fail(message, tag);
    }

    public static void throwIllegalArgument(final String message, final Object tag) {
        fail(message, tag);
    }
}
