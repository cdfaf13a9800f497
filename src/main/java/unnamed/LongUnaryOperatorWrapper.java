/*
 * Implements Commons Lang's FailableLongUnaryOperator by forwarding applyAsLong, andThen and
 * compose to static methods of FailableLongUnaryOperators, passing the operand, or this instance
 * with the other operator.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableLongUnaryOperator;

public final class LongUnaryOperatorWrapper implements FailableLongUnaryOperator {

    @Override
    public FailableLongUnaryOperator andThen(FailableLongUnaryOperator after) {
        return FailableLongUnaryOperators.andThen(this, after);
    }

    @Override
    public final long applyAsLong(long operand) {
        return FailableLongUnaryOperators.zero(operand);
    }

    @Override
    public FailableLongUnaryOperator compose(FailableLongUnaryOperator before) {
        return FailableLongUnaryOperators.compose(this, before);
    }
}
