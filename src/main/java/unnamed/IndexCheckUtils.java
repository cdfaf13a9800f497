/*
 * Throws IndexOutOfBoundsException, with detail, index and value joined without separators.
 */
package unnamed;

public final class IndexCheckUtils {

    public static void throwIndexError(String detailMessage, int index, Object value) {
        throw new IndexOutOfBoundsException(detailMessage + index + value);
    }
}
