/*
 * FailableLongConsumer with no fields whose accept and andThen both defer to static methods of
 * FailableLongConsumers, so all instances behave alike.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableLongConsumer;

/**
 * {@link FailableLongConsumer} whose work is done by {@link FailableLongConsumers}.
 */
public final class LongConsumerWrapper implements FailableLongConsumer {
    
    @Override
    public final void accept(final long value) {
        FailableLongConsumers.acceptValue(value);
    }

    @Override
    public FailableLongConsumer andThen(FailableLongConsumer consumer) {
        return FailableLongConsumers.andThen(this, consumer);
    }
}
