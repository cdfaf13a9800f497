package unnamed;

import org.apache.commons.lang3.function.FailableConsumer;

public final class ConsumerWrapper implements FailableConsumer {

    /**
     * Passes t straight to FailableConsumerSupport.doNothing.
     */
    @Override public final void accept(final Object t) {
        FailableConsumerSupport.doNothing(t);
    }

    @Override public FailableConsumer andThen(final FailableConsumer after) {
        return FailableConsumerSupport.andThen(this, after);
    }
}
