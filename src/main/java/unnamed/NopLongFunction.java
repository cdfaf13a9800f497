/*
 * nullFromLong ignores its long argument and returns null for every input.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableLongFunction;

public abstract class NopLongFunction {
    static {
        FailableLongFunction failableLongFunction = FailableLongFunction.NOP;
    }

    public static Object nullFromLong(long j) {
        return null;
    }
}
