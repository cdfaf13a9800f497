/*
 * Appends two values to the caller's StringBuilder, which stays changed, then always throws
 * IllegalStateMessageException with the builder's full text.
 */
package unnamed;

public final class MessageStateThrower {
    public static void throwWithMessage(StringBuilder builder, Object first, Object second) {
        builder.append(first);
        builder.append(second);
        throw new IllegalStateMessageException(builder.toString());
    }
}
