/*
 * Throws an IllegalStateException whose message is the given text with the variance number
 * appended.
 */
package unnamed;

public final class VarianceErrorThrower {

    public static void throwIllegalState(final String message, final int variance) {
        throw new IllegalStateException(new StringBuilder(message).append(variance).toString());
    }
}
