/*
 * Joins prefix, start, end and length with no separators into an IllegalArgumentException and
 * throws it, so the method never returns normally.
 */
package unnamed;

public final class RangeArgumentErrors {

    public static void throwIllegalArgument(final String prefix, final int start, final Object end, final int length) {
        final StringBuilder sb = new StringBuilder(prefix);
        sb.append(start);
        sb.append(end);
        sb.append(length);
        throw new IllegalArgumentException(sb.toString());
    }

}
