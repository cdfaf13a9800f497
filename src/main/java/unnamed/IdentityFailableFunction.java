/*
 * FailableFunction whose apply returns the result of FailableFunctions.nullFunction for the
 * argument, while andThen and compose pass this instance and the other function to
 * FailableFunctions to build the chained function.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableFunction;

public final class IdentityFailableFunction implements FailableFunction {
    @Override // org.apache.commons.lang3.function.FailableFunction
    public FailableFunction andThen(FailableFunction failableFunction) {
        return FailableFunctions.andThen(this, failableFunction);
    }

    @Override // org.apache.commons.lang3.function.FailableFunction
    public final Object apply(Object obj) {
        return FailableFunctions.nullFunction(obj);
    }

    @Override // org.apache.commons.lang3.function.FailableFunction
    public FailableFunction compose(FailableFunction failableFunction) {
        return FailableFunctions.compose(this, failableFunction);
    }
}
