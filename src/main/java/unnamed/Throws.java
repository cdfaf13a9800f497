/*
 * Throws an IllegalArgumentException with no message or cause.
 */
package unnamed;

public final class Throws {

    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }
}
