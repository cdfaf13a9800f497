package unnamed;

public final class IllegalArgumentThrower2 {
    /**
     * Always throws. A format that does not match the arguments throws IllegalFormatException
     * instead.
     */
    public static void throwIllegalArgument(String format, Object[] args) {
        throw new IllegalArgumentException(String.format(format, args));
    }
}
