package unnamed;

/**
 * Provide an api to manipulate powerOfTwo values.
 * It can deal with {@code int} values.
 */
public abstract class PowerOfTwoUtils {

    /**
     * Rounds up to the next power of two.
     *
     * @param x the value to round.
     * @return the rounded value.
     */
    public static int nextPowerOfTwo(int x) {
        // For x=5: 4 has 29 leading zeros, 32-29=3, so the result is 8. x=8 gives 8, and x=1 gives
        // 1.
        return 1 << 32 - Integer.numberOfLeadingZeros(x - 1);
    }
}
