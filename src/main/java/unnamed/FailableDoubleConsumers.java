/*
 * Static helpers for FailableDoubleConsumer: chaining two consumers, passing one value to two
 * consumers in order, and a no-op accept.
 */
package unnamed;

import java.util.Objects;

import org.apache.commons.lang3.function.FailableDoubleConsumer;

public abstract class FailableDoubleConsumers {

    static {
        FailableDoubleConsumer consumer = FailableDoubleConsumer.NOP;
    }

    public static FailableDoubleConsumer andThen(FailableDoubleConsumer c1, FailableDoubleConsumer c2) {
        // Only c2 is checked, so a null c2 fails here and not later when the chain runs.
        Objects.requireNonNull(c2);
        return new ChainedDoubleConsumer(c1, c2);
    }

    public static void  acceptBoth(FailableDoubleConsumer cs, FailableDoubleConsumer cs1, double value) throws Throwable {
        cs.accept(value);
        cs1.accept(value);
    }

    public static void noOp(double value) {
    }
}
