/*
 * Static helpers for raw-typed FailableBiConsumer from commons-lang3: composing two consumers into
 * one, or running two in turn on the same pair of arguments.
 */
package unnamed;

import java.util.Objects;

import org.apache.commons.lang3.function.FailableBiConsumer;

public abstract class FailableBiConsumers {

    private static final FailableBiConsumer NOP = FailableBiConsumer.NOP;

    /**
     * 先执行第一个可消费对象，再执行第二个。
     *
     * @param consumer1
     *            第一个要执行的可消费对象。
     * @param consumer2
     *            第二个要执行的可消费对象。
     * @return 组合后的可消费对象。
     */

    public static FailableBiConsumer andThen(final FailableBiConsumer consumer1, final FailableBiConsumer consumer2) {
        // A null second consumer is rejected here, when composing, rather than on first use.
        Objects.requireNonNull(consumer2);
        return new ComposedBiConsumer(consumer1, consumer2);
    }

    /**
     * 依次用两个参数执行两个可消费对象。
     *
     * @param consumer1
     *            第一个要执行的可消费对象。
     * @param consumer2
     *            第二个要执行的可消费对象。
     * @param object1
     *            第一个参数
     * @param object2
     *            第二个参数
     */

    public static void acceptBoth(final FailableBiConsumer consumer1, final FailableBiConsumer consumer2, final Object object1,
                                  final Object object2) throws Throwable {
        // consumer2 runs only if consumer1 returns normally; an exception from the first
        // propagates and skips the second.
        consumer1.accept(object1, object2);
        consumer2.accept(object1, object2);
    }

    public static void noop(final Object object1, final Object object2) {
    }
}
