/*
 * Always throws IllegalStateException with the int appended to the message.
 */
package unnamed;

public final class IllegalStateErrors {

    public static void throwIllegalState(String message, int intValue) {
        String builtMessage = new StringBuilder(message).append(intValue).toString();
        throw new IllegalStateException(builtMessage);
    }
}
