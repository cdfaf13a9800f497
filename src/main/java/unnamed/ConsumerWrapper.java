/*
 * Failable consumer whose andThen builds a chain through FailableConsumers.andThen, with this
 * instance first.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableConsumer;

public final class ConsumerWrapper implements FailableConsumer {

    /**
     * Passes t straight to FailableConsumers.doNothing.
     */
    @Override public final void accept(final Object t) {
        FailableConsumers.doNothing(t);
    }

    @Override public FailableConsumer andThen(final FailableConsumer after) {
        return FailableConsumers.andThen(this, after);
    }
}
