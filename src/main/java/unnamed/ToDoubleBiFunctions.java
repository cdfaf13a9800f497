package unnamed;

import org.apache.commons.lang3.function.FailableToDoubleBiFunction;

public abstract class ToDoubleBiFunctions {

    static {
        // Reads the library constant so its interface is initialised together with this class.
        FailableToDoubleBiFunction function = FailableToDoubleBiFunction.NOP;
    }

    /**
     * Ignores both arguments and always returns 0.0.
     */
    public static double zeroDouble(Object obj, Object obj2) {
        return 0.0d;
    }
}
