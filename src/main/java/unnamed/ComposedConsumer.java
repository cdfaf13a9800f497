/*
 * Combines two FailableConsumer instances into one, where accept hands the object and both
 * consumers to FailableConsumers.acceptBoth. andThen chains a further consumer through
 * FailableConsumers.andThen, with this instance as the first stage.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableConsumer;

/**
 * Composes two consumer instances into one.
 *
 * @param <T> the type of argument
 */
public final class ComposedConsumer<T> implements FailableConsumer<T, Throwable> {

    public final FailableConsumer<T, Throwable> first;
    public final FailableConsumer<T, Throwable> second;

    public ComposedConsumer(FailableConsumer<T, Throwable> first,
                            FailableConsumer<T, Throwable> second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(T object) throws Throwable {
        // Any Throwable raised by either consumer propagates out of accept unchanged.
        FailableConsumers.acceptBoth(first, second, object);
    }

    @Override
    public FailableConsumer<T, Throwable> andThen(
            FailableConsumer<? super T, Throwable> after) {
        return FailableConsumers.andThen(this, after);
    }
}
