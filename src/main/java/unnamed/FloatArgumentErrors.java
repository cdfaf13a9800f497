/*
 * Always throws IllegalArgumentException with the float appended to the given text.
 */
package unnamed;

public final class FloatArgumentErrors {

    public static void throwIllegalArgument(String msgPattern, float floatValue) {
        throw new IllegalArgumentException(new StringBuilder(msgPattern).append(floatValue).toString());
    }
}
