/*
 * A FailableBiFunction that keeps a two-argument function and a follow-up function. apply passes
 * both arguments and the two stored functions to FailableBiFunctions.applyAndThen. andThen chains
 * one more step by wrapping this object through FailableBiFunctions.andThen.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableBiFunction;
import org.apache.commons.lang3.function.FailableFunction;

public final class ComposedFailableBiFunction implements FailableBiFunction {
    public final FailableBiFunction biFunction;
    public final FailableFunction afterFunction;

    public ComposedFailableBiFunction(FailableBiFunction biFunction, FailableFunction afterFunction) {
        this.biFunction = biFunction;
        this.afterFunction = afterFunction;
    }

    @Override
    public FailableBiFunction andThen(FailableFunction function) {
        return FailableBiFunctions.andThen(this, function);
    }

    @Override
    public final Object apply(final Object first, final Object second) throws Throwable {
        return FailableBiFunctions.applyAndThen(this.biFunction, this.afterFunction, first, second);
    }
}
