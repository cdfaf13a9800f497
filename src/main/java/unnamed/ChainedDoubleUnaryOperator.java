/*
 * Holds two FailableDoubleUnaryOperators and evaluates them through
 * FailableDoubleOperators.applyChained. andThen and compose hand this whole instance to
 * FailableDoubleOperators, so further composition nests it rather than changing its fields.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableDoubleUnaryOperator;

/**
 * Manages operators to be chained.
 */
public final class ChainedDoubleUnaryOperator implements FailableDoubleUnaryOperator {

    /**
     * Set once, not null-checked, and passed in this order to applyChained.
     */
    public final FailableDoubleUnaryOperator first;
    public final FailableDoubleUnaryOperator second;

    public ChainedDoubleUnaryOperator(final FailableDoubleUnaryOperator first, final FailableDoubleUnaryOperator second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public FailableDoubleUnaryOperator andThen(final FailableDoubleUnaryOperator after) {
        return FailableDoubleOperators.andThen(this, after);
    }

    @Override
    public final double applyAsDouble(final double e) throws Throwable {
        // Nothing is caught here, so whatever applyChained throws reaches the caller.
        return FailableDoubleOperators.applyChained(first, second, e);
    }

    @Override
    public FailableDoubleUnaryOperator compose(final FailableDoubleUnaryOperator before) {
        return FailableDoubleOperators.compose(this, before);
    }

}
