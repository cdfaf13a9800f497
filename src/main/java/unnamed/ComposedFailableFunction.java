/*
 * Combines two failable functions into one: the input goes through second, and its result through
 * first. The andThen and compose calls wrap this object again through FailableFunctions.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableFunction;

/**
 * Applies second, then first to its result (FailableFunctions.compose).
 */
public final class ComposedFailableFunction implements FailableFunction {
    public final FailableFunction first;
    public final FailableFunction second;

    public ComposedFailableFunction(FailableFunction first, FailableFunction second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public FailableFunction andThen(FailableFunction after) {
        return FailableFunctions.andThen(this, after);
    }

    @Override
    public FailableFunction compose(FailableFunction before) {
        return FailableFunctions.compose(this, before);
    }

    @Override
    public final Object apply(Object obj) throws Throwable {
        // Delegates to FailableFunctions.applyCompose, so any Throwable thrown by either function
        // propagates.
        return FailableFunctions.applyCompose(first, second, obj);
    }
}
