/*
 * acceptObjInt takes an object and an int and returns without using either.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableObjIntConsumer;

public abstract class ObjIntConsumerHelper {
    static {
        FailableObjIntConsumer<?, ?> failableObjIntConsumer = FailableObjIntConsumer.NOP;
    }

    public static void acceptObjInt(Object t, int i) {
    }
}
