/*
 * Static helpers around commons-lang FailableIntConsumer. andThen rejects a null second consumer
 * and wraps both in a ConsumerPair. acceptBoth passes one int to the first consumer, then the
 * second. A throw from the first skips the second.
 */
package unnamed;

import java.util.Objects;

import org.apache.commons.lang3.function.FailableIntConsumer;

public abstract class FailableIntConsumers {

    static {
        FailableIntConsumer nop = FailableIntConsumer.NOP;
    }


    public static FailableIntConsumer andThen(FailableIntConsumer consumer1, FailableIntConsumer consumer2) {
        Objects.requireNonNull(consumer2);
        return new ConsumerPair(consumer1, consumer2);
    }

    public static void acceptBoth(FailableIntConsumer consumer1, FailableIntConsumer consumer2, int t) throws Throwable {
        consumer1.accept(t);
        consumer2.accept(t);
    }

    public static void doNothing(int t) {
    }
}
