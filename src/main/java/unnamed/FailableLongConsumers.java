/*
 * Static helpers for chaining long consumers: andThen rejects a null follower before wrapping the
 * pair, and acceptBoth hands one value to both consumers.
 */
package unnamed;

import java.util.Objects;
import org.apache.commons.lang3.function.FailableLongConsumer;

/**
 * The static helpers behind the long consumers' accept and andThen.
 */
public abstract class FailableLongConsumers {

    public static FailableLongConsumer andThen(FailableLongConsumer consumer, FailableLongConsumer after) {
        Objects.requireNonNull(after);
        return new ChainedLongConsumer(consumer, after);
    }

    public static void acceptBoth(FailableLongConsumer first, FailableLongConsumer second, long value) throws Throwable {
        // If the first consumer throws, the second is never called.
        first.accept(value);
        second.accept(value);
    }

    public static void acceptValue(long value) {
    }
}
