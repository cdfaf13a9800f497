/*
 * Pairs two failable double operators and evaluates them through
 * FailableDoubleOperators.applyAndThen. andThen and compose wrap this pair in yet another
 * composition.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableDoubleUnaryOperator;

public final class ComposedDoubleUnaryOperator implements FailableDoubleUnaryOperator {
    public final FailableDoubleUnaryOperator first;
    public final FailableDoubleUnaryOperator second;

    @Override
    public FailableDoubleUnaryOperator andThen(FailableDoubleUnaryOperator failableDoubleUnaryOperator) {
        return FailableDoubleOperators.andThen(this, failableDoubleUnaryOperator);
    }

    @Override
    public final double applyAsDouble(double d) throws Throwable {
        // The operators and the input all go to applyAndThen, so the order in which they run is
        // decided there; both fields are final, so the pair is fixed at construction.
        return FailableDoubleOperators.applyAndThen(this.first, this.second, d);
    }

    public ComposedDoubleUnaryOperator(FailableDoubleUnaryOperator first, FailableDoubleUnaryOperator second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public FailableDoubleUnaryOperator compose(FailableDoubleUnaryOperator failableDoubleUnaryOperator) {
        return FailableDoubleOperators.compose(this, failableDoubleUnaryOperator);
    }
}
