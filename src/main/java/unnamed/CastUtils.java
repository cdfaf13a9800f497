/*
 * Throws a bare ClassCastException with no message when called.
 */
package unnamed;

public final class CastUtils {
    public static void throwCastException() {
        throw new ClassCastException();
    }
}
