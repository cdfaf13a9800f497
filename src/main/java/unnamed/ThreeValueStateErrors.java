/*
 * Always throws an IllegalStateException whose message is the text followed directly by the three
 * arguments; for example, "bad:", 1, 2, 3 gives "bad:123".
 */
package unnamed;

public final class ThreeValueStateErrors {

    public static void throwIllegalState(
            final String message,
            final Object argument1,
            final Object argument2,
            final Object argument3) {
        throw new IllegalStateException(
                new StringBuilder(message).append(argument1).append(argument2).append(argument3)
                        .toString());
    }
}
