/*
 * Throws an IllegalStateException whose message joins the comparator text, the comparison result
 * and both keys with no separators.
 */
package unnamed;

public final class ComparisonErrorThrower {

    public static void throwIllegalState(String comparator, int cmp, Object ka, Object kb) {
        throw new IllegalStateException(new StringBuilder(comparator).append(cmp).append(ka).append(kb).toString());
    }
}
