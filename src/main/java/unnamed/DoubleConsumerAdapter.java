/*
 * Accept hands each double to FailableDoubleConsumers.noOp, and andThen delegates chaining to
 * FailableDoubleConsumers.andThen with this consumer as the first step.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableDoubleConsumer;

public final class DoubleConsumerAdapter implements FailableDoubleConsumer<Throwable> {

    @Override
    public final void accept(final double pValue) {
        FailableDoubleConsumers.noOp(pValue);
    }

    @Override
    public FailableDoubleConsumer andThen(final FailableDoubleConsumer after) {
        return FailableDoubleConsumers.andThen(this, after);
    }
}
