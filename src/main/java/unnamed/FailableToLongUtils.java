package unnamed;

import org.apache.commons.lang3.function.FailableToLongFunction;

public abstract class FailableToLongUtils {

    static {
        // Reads NOP, which initializes FailableToLongFunction.
        FailableToLongFunction function = FailableToLongFunction.NOP;
    }

    /**
     * Provides a <em>default</em> long value.
     *
     * @return the long value.
     */
    public static long defaultLong(Object input) {
        // Ignores input, including null, and always returns 0.
        return 0L;
    }

}
