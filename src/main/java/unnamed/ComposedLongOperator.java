/*
 * Holds two long operators and hands applyAsLong, andThen and compose to static
 * FailableLongUnaryOperators helpers. It passes itself to those helpers, so composed operators can
 * be chained further.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableLongUnaryOperator;

public final class ComposedLongOperator implements FailableLongUnaryOperator {

    /**
     * Both operators are public and final. The pair is fixed at construction, and the helpers
     * receive it as it is, with no null check here.
     */
    public final FailableLongUnaryOperator first;
    public final FailableLongUnaryOperator second;

    public ComposedLongOperator(final FailableLongUnaryOperator first, final FailableLongUnaryOperator second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public FailableLongUnaryOperator andThen(final FailableLongUnaryOperator after) {
        return FailableLongUnaryOperators.andThen(this, after);
    }

    @Override
    public final long applyAsLong(final long operand) throws Throwable {
        return FailableLongUnaryOperators.applyComposed(first, second, operand);
    }

    @Override
    public FailableLongUnaryOperator compose(final FailableLongUnaryOperator before) {
        return FailableLongUnaryOperators.compose(this, before);
    }

}
