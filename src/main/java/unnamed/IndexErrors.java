/*
 * Concatenates the text, index, object and length, closes the message with ')', and always throws
 * it as an IndexOutOfBoundsException.
 */
package unnamed;

public final class IndexErrors {

    public static void throwIndexError(String text, int index, Object obj, int len) {
        StringBuilder sb = new StringBuilder(text);
        sb.append(index);
        sb.append(obj);
        sb.append(len);
        sb.append(')');
        String message = sb.toString();
        throw new IndexOutOfBoundsException(message);
    }
}
