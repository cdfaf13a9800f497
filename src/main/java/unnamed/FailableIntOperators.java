/*
 * Static helpers for composable int operators: andThen and compose wrap a pair of operators in
 * AndThenIntOperator or ComposedIntOperator, while applyAndThen and applyCompose run the two
 * operators in opposite orders on one value.
 */
package unnamed;

import java.util.Objects;

import org.apache.commons.lang3.function.FailableIntUnaryOperator;

public abstract class FailableIntOperators {
    static {
        FailableIntUnaryOperator operator = FailableIntUnaryOperator.NOP;
    }

    public static FailableIntUnaryOperator andThen(final FailableIntUnaryOperator operator, final FailableIntUnaryOperator after) {
        // The null check runs at composition time, so a missing second operator fails here and not
        // when the result is applied; the first operator is not checked.
        Objects.requireNonNull(after);
        return new AndThenIntOperator(operator, after);
    }

    public static FailableIntUnaryOperator compose(final FailableIntUnaryOperator operator, final FailableIntUnaryOperator before) {
        Objects.requireNonNull(before);
        return new ComposedIntOperator(operator, before);
    }

    public static int applyAndThen(final FailableIntUnaryOperator operator, final FailableIntUnaryOperator after, final int value) throws Throwable {
        // operator runs first: with operator x+1, after y*2 and value 3, the result is 3+1=4, then
        // 4*2=8.
        return after.applyAsInt(operator.applyAsInt(value));
    }

    public static int applyCompose(final FailableIntUnaryOperator operator, final FailableIntUnaryOperator before, final int value) throws Throwable {
        // before runs first: with before x+1, operator y*2 and value 3, the result is 8, while
        // swapping the two roles gives 7.
        return operator.applyAsInt(before.applyAsInt(value));
    }

    public static int applyNop(final int value) {
        return 0;
    }
}
