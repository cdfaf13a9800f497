package unnamed;

/**
 * Throws an {@link IllegalArgumentException} whose message joins the two arguments.
 */
public final class PairArgumentErrors {

    /**
     * Never returns normally; a null argument shows as "null".
     */
    public static void throwIllegalArgument(final Object argument1, final Object argument2) {
        // The empty string forces string concatenation for any argument types.
        throw new IllegalArgumentException(argument1 + "" + argument2);
    }

}
