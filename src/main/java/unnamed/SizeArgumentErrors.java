/*
 * Throws IllegalArgumentException whose message is the given text followed directly by size; for
 * example, "size: " with 3 gives "size: 3".
 */
package unnamed;

public final class SizeArgumentErrors {

    public static void throwIllegalArgument(String message, int size) {
        StringBuilder sb = new StringBuilder(message);
        sb.append(size);
        throw new IllegalArgumentException(sb.toString());
    }
}
