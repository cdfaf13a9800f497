/*
 * Static helpers around commons-lang FailableConsumer. andThen rejects a null second consumer and
 * pairs both into a ComposedConsumer. acceptBoth feeds one object to the first consumer, then the
 * second. If the first consumer throws, the second is not run.
 */
package unnamed;

import java.util.Objects;

import org.apache.commons.lang3.function.FailableConsumer;

public abstract class FailableConsumers {

    static {
        FailableConsumer nop = FailableConsumer.NOP;
    }

    public static void doNothing(Object object) {
    }

    public static void acceptBoth(FailableConsumer consumer1, FailableConsumer consumer2, Object object) throws Throwable {
        consumer1.accept(object);
        consumer2.accept(object);
    }

    public static FailableConsumer andThen(FailableConsumer consumer1, FailableConsumer consumer2) {
        Objects.requireNonNull(consumer2);

        return new ComposedConsumer(consumer1, consumer2);
    }
}
