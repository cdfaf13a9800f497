/*
 * Provides acceptNoop, a static method that takes an object and a long and ignores both.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableObjLongConsumer;

public abstract class LongConsumerUtils {

    static {
        FailableObjLongConsumer consumer = FailableObjLongConsumer.NOP;
    }

    public static void acceptNoop(Object object, long number) {
    }

}
