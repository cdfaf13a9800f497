package unnamed;

import org.apache.commons.lang3.function.FailableObjDoubleConsumer;

public abstract class FailableObjDoubleConsumers {
    static {
        // Touches the library's NOP consumer when this class is loaded.
        FailableObjDoubleConsumer consumer = FailableObjDoubleConsumer.NOP;
    }

    /**
     * Method-reference form of a no-op. Both arguments are ignored.
     */
    public static void doNothing(Object t, double u) {
    }
}
