/*
 * Appends a prefix and four values in order with no separators between them, then throws the
 * result as an IllegalArgumentException.
 */
package unnamed;

public final class FourValueArgumentErrors {
    public static void throwIllegal(String str, int i, Object obj, int i2, Object obj2) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(i);
        sb.append(obj);
        sb.append(i2);
        sb.append(obj2);
        throw new IllegalArgumentException(sb.toString());
    }
}
