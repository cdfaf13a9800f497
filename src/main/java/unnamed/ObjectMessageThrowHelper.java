/*
 * Always throws IllegalArgumentException with the argument's toString as its message; a null
 * argument throws NullPointerException instead.
 */
package unnamed;

public final class ObjectMessageThrowHelper {

    public static void throwIllegalArgument(Object state) {
        throw new IllegalArgumentException(state.toString());
    }
}
