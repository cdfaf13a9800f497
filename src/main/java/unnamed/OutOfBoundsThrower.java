/*
 * Always throws IndexOutOfBoundsException whose message joins all six arguments in parameter
 * order.
 */
package unnamed;

public final class OutOfBoundsThrower {
    public static void throwOutOfBounds(String str, int i, Object obj, int i2, Object obj2, int i3) {
        throw new IndexOutOfBoundsException(new StringBuilder(str).append(i).append(obj).append(i2).append(obj2).append(i3).toString());
    }
}
