/*
 * Static helper whose one method always throws a new AssertionError.
 */
package unnamed;

public final class StaticUtils {
    public static void throwAssertionError() {
        throw new AssertionError();
    }
}
