/*
 * Implements FailableIntUnaryOperator by holding two operators and passing them, with the input,
 * to FailableIntOperators.applyCompose. compose and andThen also wrap this object through
 * FailableIntOperators helpers rather than using the interface defaults.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableIntUnaryOperator;

public final class ComposedIntOperator implements FailableIntUnaryOperator {
    /**
     * Both operators are fixed at construction and never reassigned.
     */
    public final FailableIntUnaryOperator first;
    public final FailableIntUnaryOperator second;

    public ComposedIntOperator(FailableIntUnaryOperator first, FailableIntUnaryOperator second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final int applyAsInt(int i) throws Throwable {
        return FailableIntOperators.applyCompose(this.first, this.second, i);
    }

    @Override
    public FailableIntUnaryOperator compose(FailableIntUnaryOperator before) {
        return FailableIntOperators.compose(this, before);
    }

    @Override
    public FailableIntUnaryOperator andThen(FailableIntUnaryOperator after) {
        return FailableIntOperators.andThen(this, after);
    }
}
