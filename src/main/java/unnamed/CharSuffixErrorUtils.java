/*
 * Builds a message from a prefix, an argument and one char, then always throws it as an
 * IllegalArgumentException.
 */
package unnamed;

public final class CharSuffixErrorUtils {

    public static void throwIllegalArgument(String prefix, Object arg, int suffixChar) {
        StringBuilder message = new StringBuilder(prefix);
        message.append(arg);
        message.append((char) suffixChar);
        throw new IllegalArgumentException(message.toString());
    }
}
