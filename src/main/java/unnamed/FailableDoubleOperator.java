/*
 * A FailableDoubleUnaryOperator whose applyAsDouble delegates to FailableDoubleOperators.applyNop,
 * and whose andThen and compose pass this operator and the other one to the matching
 * FailableDoubleOperators helpers.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableDoubleUnaryOperator;

public final class FailableDoubleOperator implements FailableDoubleUnaryOperator {

    @Override
    public FailableDoubleUnaryOperator andThen(final FailableDoubleUnaryOperator operator) {
        return FailableDoubleOperators.andThen(this, operator);
    }

    @Override
    public final double applyAsDouble(final double value) {
        return FailableDoubleOperators.applyNop(value);
    }

    @Override
    public FailableDoubleUnaryOperator compose(final FailableDoubleUnaryOperator operator) {
        return FailableDoubleOperators.compose(this, operator);
    }
}
