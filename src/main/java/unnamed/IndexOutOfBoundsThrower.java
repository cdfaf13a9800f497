/*
 * Throws an IndexOutOfBoundsException whose message joins part1, index, part2, size and part3 in
 * that order; it never returns normally.
 */
package unnamed;

public final class IndexOutOfBoundsThrower {
    public static void throwIndexOutOfBounds(String part1, int index, Object part2, int size, Object part3) {
        StringBuilder sb = new StringBuilder(part1);
        sb.append(index);
        sb.append(part2);
        sb.append(size);
        sb.append(part3);
        throw new IndexOutOfBoundsException(sb.toString());
    }
}
