package unnamed;

public final class ErrorThrower6 {
    /**
     * Never returns normally: always throws IllegalArgumentException carrying the formatted
     * message.
     */
    public static void throwFormatted(String format, Object[] obj) {
        throw new IllegalArgumentException(String.format(format, obj));
    }
}
