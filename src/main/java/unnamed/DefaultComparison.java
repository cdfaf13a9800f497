/*
 * Supplies a comparison that treats every pair as equal, returning 0 for any arguments, null
 * included.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableToIntBiFunction;

public abstract class DefaultComparison {
    static {
        FailableToIntBiFunction<Object, Object, RuntimeException> failableToIntBiFunction = FailableToIntBiFunction.NOP;
    }

    public static int defaultCompare(Object obj, Object other) {
        return 0;
    }
}
