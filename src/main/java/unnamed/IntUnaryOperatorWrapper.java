/*
 * Failable int operator with no logic of its own. applyAsInt returns whatever
 * FailableIntOperators.applyNop gives for the operand, and andThen and compose pass this object
 * plus the other operator to FailableIntOperators.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableIntUnaryOperator;

public final class IntUnaryOperatorWrapper implements FailableIntUnaryOperator {
    @Override
    public FailableIntUnaryOperator andThen(FailableIntUnaryOperator operator) {
        return FailableIntOperators.andThen(this, operator);
    }

    @Override
    public final int applyAsInt(int operand) throws Throwable {
        return FailableIntOperators.applyNop(operand);
    }

    @Override
    public FailableIntUnaryOperator compose(FailableIntUnaryOperator operator) {
        return FailableIntOperators.compose(this, operator);
    }
}
