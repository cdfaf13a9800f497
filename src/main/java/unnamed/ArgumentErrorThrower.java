/*
 * Always throws IllegalArgumentException whose message is className, first, second and third
 * joined with no separators.
 */
package unnamed;

public final class ArgumentErrorThrower {

    public static void throwIllegalArgument(final String className, final Object first, final Object second, final int third) {
        throw new IllegalArgumentException(new StringBuilder(className).append(first).append(second).append(third)
                .toString());
    }
}
