/*
 * Always throws IllegalArgumentException whose message is the capacity followed directly by the
 * key.
 */
package unnamed;

public final class CapacityIllegalArgumentThrower {
    public static void throwIllegalArgument(int capacity, Object key) {
        throw new IllegalArgumentException(Integer.toString(capacity) + key);
    }
}
