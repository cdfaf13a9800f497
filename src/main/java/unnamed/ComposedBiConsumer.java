/*
 * Composes two failable bi-consumers. accept hands both of them and the two arguments to
 * FailableBiConsumers.acceptBoth, and andThen chains this composite with a further consumer
 * through FailableBiConsumers.andThen.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableBiConsumer;

public final class ComposedBiConsumer implements FailableBiConsumer {
    public final FailableBiConsumer first;
    public final FailableBiConsumer second;

    public ComposedBiConsumer(FailableBiConsumer first, FailableBiConsumer second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object t, Object u) throws Throwable {
        FailableBiConsumers.acceptBoth(this.first, this.second, t, u);
    }

    @Override
    public FailableBiConsumer andThen(FailableBiConsumer consumer) {
        return FailableBiConsumers.andThen(this, consumer);
    }
}
