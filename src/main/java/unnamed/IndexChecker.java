/*
 * Throws IndexOutOfBoundsException carrying the given message; it never returns normally.
 */
package unnamed;

public final class IndexChecker {
    public static void throwIndexError(String message) {
        throw new IndexOutOfBoundsException(message);
    }
}
