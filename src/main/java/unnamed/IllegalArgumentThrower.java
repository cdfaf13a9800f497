/*
 * Throws an IllegalArgumentException whose message is the text with the long appended directly,
 * with no separator; for example ("bad size ", 7) gives "bad size 7".
 */
package unnamed;

public final class IllegalArgumentThrower {
    public IllegalArgumentThrower() {
    }

    public static void throwIllegalArgument(final String message, final long invalidParameter) {
        String text = new StringBuilder(message).append(invalidParameter).toString();
        throw new IllegalArgumentException(text);
    }
}
