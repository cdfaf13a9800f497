/*
 * Chains two FailableIntUnaryOperator values. applyAsInt hands first, second and the input to
 * FailableIntOperators.applyAndThen, and andThen and compose wrap this whole chain again.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableIntUnaryOperator;

public final class AndThenIntOperator implements FailableIntUnaryOperator {

    public final FailableIntUnaryOperator first;
    public final FailableIntUnaryOperator second;

    public AndThenIntOperator(FailableIntUnaryOperator f, FailableIntUnaryOperator g) {
        this.first = f;
        this.second = g;
    }


    /**
     * Further composition builds a new operator around this one; first and second are final and
     * never change.
     */
    @Override
    public FailableIntUnaryOperator andThen(FailableIntUnaryOperator after) {
        return FailableIntOperators.andThen(this, after);
    }

    @Override
    public FailableIntUnaryOperator compose(FailableIntUnaryOperator before) {
        return FailableIntOperators.compose(this, before);
    }


    @Override
    public final int applyAsInt(int t) throws Throwable {
        return FailableIntOperators.applyAndThen(first, second, t);
    }

}
