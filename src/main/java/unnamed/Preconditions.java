/*
 * Static helper that throws a NullPointerException whose message is the given name.
 */
package unnamed;

public final class Preconditions {

    public static void throwNullPointer(String name) {
        throw new NullPointerException(name);
    }
}
