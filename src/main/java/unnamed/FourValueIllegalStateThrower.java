/*
 * Throws IllegalStateException whose message joins the prefix and the string forms of the four
 * values in order.
 */
package unnamed;

public final class FourValueIllegalStateThrower {
    public static void throwIllegalState(String prefix, Object first, Object second, Object third, Object fourth) {
        throw new IllegalStateException(new StringBuilder(prefix).append(first).append(second).append(third).append(fourth).toString());
    }
}
