/*
 * Loads the library's no-op int function statically; nop always returns null.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableIntFunction;

public abstract class FunctionUtils {
    static {
        FailableIntFunction nop = FailableIntFunction.NOP;
    }

    public static Object nop(int value) {
        return null;
    }
}
