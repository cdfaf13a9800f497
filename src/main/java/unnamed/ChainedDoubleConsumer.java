/*
 * Combines two failable double consumers into one, handing each accepted value, and any further
 * andThen chaining, to the helper methods in FailableDoubleConsumers.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableDoubleConsumer;

public final class ChainedDoubleConsumer implements FailableDoubleConsumer {

	/**
	 * Both fields are public and final, so the pair is fixed once constructed; the constructor
	 * does not check either for null.
	 */
	public final FailableDoubleConsumer first;
	public final FailableDoubleConsumer second;

	public ChainedDoubleConsumer(final FailableDoubleConsumer first, final FailableDoubleConsumer second) {
		this.first = first;
		this.second = second;
	}

	@Override
	public final void accept(final double value) throws Throwable {
		FailableDoubleConsumers.acceptBoth(first, second, value);
	}

	@Override
	public FailableDoubleConsumer andThen(final FailableDoubleConsumer after) {
		return FailableDoubleConsumers.andThen(this, after);
	}
}
