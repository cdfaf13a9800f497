/*
 * Throws an AssertionError carrying the given message; it never returns normally.
 */
package unnamed;

public final class AssertionErrorThrower {
    public static void fail(Object message) {
        throw new AssertionError(message);
    }
}
