/*
 * Throws an IllegalStateException whose message is head followed by tail; it never returns.
 */
package unnamed;

public final class IllegalStateThrower {
    public static void throwIllegalState(String head, Object tail) {
        throw new IllegalStateException(head + tail);
    }
}
