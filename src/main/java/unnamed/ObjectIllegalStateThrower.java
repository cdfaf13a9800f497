/*
 * Always throws IllegalStateException whose message is str followed by the string form of obj.
 */
package unnamed;

public final class ObjectIllegalStateThrower {
    public static void throwIllegalState(String str, Object obj) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).toString());
    }
}
