/*
 * Int consumer holding two failable consumers. accept passes both, with the value, to
 * FailableIntConsumers.acceptBoth, and andThen chains this pair with another consumer through
 * FailableIntConsumers.andThen.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableIntConsumer;

public final class ConsumerPair implements FailableIntConsumer {

    public final FailableIntConsumer first;
    public final FailableIntConsumer second;

    public ConsumerPair(final FailableIntConsumer first, final FailableIntConsumer second) {
        this.first = first;
        this.second = second;
    }

    @Override public final void accept(final int t) throws Throwable {
        FailableIntConsumers.acceptBoth(first, second, t);
    }

    @Override public FailableIntConsumer andThen(final FailableIntConsumer after) {
        return FailableIntConsumers.andThen(this, after);
    }
}
