package unnamed;

import org.apache.commons.lang3.function.FailableLongToDoubleFunction;

public abstract class LongToDoubleFunctions {

    static {
        FailableLongToDoubleFunction function = FailableLongToDoubleFunction.NOP;
    }

    /**
     * Ignores key and always returns 0.0.
     */
    public static double toDouble(long key) {
        return 0.0d;
    }

}
