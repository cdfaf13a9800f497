/*
 * toIntZero ignores its argument and returns 0 for every double, so toIntZero(3.7) gives 0.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableDoubleToIntFunction;

public abstract class DoubleToIntHelper {
    static {
        FailableDoubleToIntFunction<?> failableDoubleToIntFunction = FailableDoubleToIntFunction.NOP;
    }

    public static int toIntZero(double value) {
        return 0;
    }
}
