/*
 * Appends a value to the caller's builder, then throws the whole text as an
 * IllegalArgumentException.
 */
package unnamed;

public final class BuilderErrorThrower {
    public static void appendAndThrow(StringBuilder builder, Object value) {
        builder.append(value);
        String message = builder.toString();
        throw new IllegalArgumentException(message);
    }
}
