/*
 * Throws IllegalArgumentException with the message followed directly by the three values,
 * unseparated: "bad: ", 1, 2, 3 gives "bad: 123".
 */
package unnamed;

public final class ThreeValueArgumentErrors {

    public static void throwIllegalArgument(String message, Object first, Object second, Object third) {
        StringBuilder sb = new StringBuilder(message);
        sb.append(first).append(second).append(third);

        throw new IllegalArgumentException(sb.toString());
    }
}
