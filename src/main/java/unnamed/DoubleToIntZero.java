package unnamed;

import org.apache.commons.lang3.function.FailableDoubleToLongFunction;

public abstract class DoubleToIntZero {

    static {
        // Only reads NOP; the value is not kept
        FailableDoubleToLongFunction function = FailableDoubleToLongFunction.NOP;
    }

    /**
     * Returns 0 for every input, NaN and infinities included.
     */
    public static int zeroOf(double v) {
        return 0;
    }
}
