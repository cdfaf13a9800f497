/*
 * Appends a value to a builder, then always throws IllegalStateException carrying the builder's
 * whole text.
 */
package unnamed;

public final class StateThrower {

    public static void appendAndThrow(StringBuilder builder, Object value) {
        builder.append(value);
        String message = builder.toString();
        throw new IllegalStateException(message);
    }
}
