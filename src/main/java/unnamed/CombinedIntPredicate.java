/*
 * Holds two FailableIntPredicate operands and tests a value against both through
 * FailableIntPredicates.testAnd. The and, or and negate methods wrap this object with the matching
 * FailableIntPredicates helpers, so combinations nest instead of flattening.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableIntPredicate;

public final class CombinedIntPredicate implements FailableIntPredicate {

    public final FailableIntPredicate left;

    public final FailableIntPredicate right;

    public CombinedIntPredicate(final FailableIntPredicate left, final FailableIntPredicate right) {
        this.left = left;
        this.right = right;
    }

    @Override
    public FailableIntPredicate and(final FailableIntPredicate other) {
        return FailableIntPredicates.and(this, other);
    }

    @Override
    public FailableIntPredicate negate() {
        return FailableIntPredicates.negate(this);
    }

    @Override
    public FailableIntPredicate or(final FailableIntPredicate other) {
        return FailableIntPredicates.or(this, other);
    }

    /**
     * Left and right are passed in that order, and this method neither catches nor changes
     * anything the helper throws.
     */
    @Override
    public final boolean test(final int value) throws Throwable {
        return FailableIntPredicates.testAnd(left, right, value);
    }
}
