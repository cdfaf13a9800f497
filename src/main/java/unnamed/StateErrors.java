package unnamed;

/**
 *  Description: 状态错误
 */
public final class StateErrors {

    /**
     * Throws an IllegalStateException whose message is msg followed by the given values.
     *
     * @param msg the start of the exception message
     */
    public static void throwIllegalState(final String msg, final Object requiredState, final Object potentialState, final Object fundId,
                                                final Object reason) {
        
        // Always throws. The values are appended with no separators, and a null value appears as
        // "null".
        throw new IllegalStateException(new StringBuilder(msg).append(requiredState).append(potentialState).append(fundId).append(reason).
                toString());
    }

}
