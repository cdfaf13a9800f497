/*
 * Always throws IllegalArgumentException with the message "from to to unknown".
 */
package unnamed;

public final class ConversionErrors {
    public static void throwUnknownConversion(Object from, Object to) {
        throw new IllegalArgumentException(from + " to " + to + " unknown");
    }
}
