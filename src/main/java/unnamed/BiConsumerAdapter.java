/*
 * Implements FailableBiConsumer: accept passes both arguments to FailableBiConsumers.noop, and
 * andThen chains this with after through FailableBiConsumers.andThen.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableBiConsumer;

public final class BiConsumerAdapter implements FailableBiConsumer {
    @Override
    public final void accept(final Object first, final Object second) {
        FailableBiConsumers.noop(first, second);
    }

    @Override
    public FailableBiConsumer andThen(final FailableBiConsumer after) {
        return FailableBiConsumers.andThen(this, after);
    }
}
