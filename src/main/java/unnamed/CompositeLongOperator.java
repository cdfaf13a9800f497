/*
 * Holds two long operators and applies them as one. applyAsLong passes both stored operators and
 * the operand to FailableLongUnaryOperators.applyAndThen and returns its result, letting any
 * Throwable escape. andThen and compose hand this object and the other operator to the matching
 * helper. The constructor sets the fields once.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableLongUnaryOperator;

public final class CompositeLongOperator implements FailableLongUnaryOperator {

    public final FailableLongUnaryOperator first, second;

    public CompositeLongOperator( FailableLongUnaryOperator first, FailableLongUnaryOperator second ) {
        this.first = first;
        this.second = second;

    }

    @Override
    public FailableLongUnaryOperator andThen(FailableLongUnaryOperator after) {
        return FailableLongUnaryOperators.andThen(this, after);
    }

    @Override
    public final long applyAsLong(long operand) throws Throwable {
        return FailableLongUnaryOperators.applyAndThen(first, second, operand);
    }

    @Override
    public FailableLongUnaryOperator compose(FailableLongUnaryOperator before) {
        return FailableLongUnaryOperators.compose(this, before);
    }

}
