/*
 * Wraps a double predicate and reports its inverse through FailableDoublePredicates.testNegate.
 * and, or and negate pass this wrapper to the same helper class, so results can be combined again.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableDoublePredicate;

public final class NegateDoublePredicate implements FailableDoublePredicate {
    /**
     * Public and final; set once in the constructor with no null check.
     */
    public final FailableDoublePredicate predicate;

    public NegateDoublePredicate(FailableDoublePredicate predicate) {
        this.predicate = predicate;
    }

    @Override
    public FailableDoublePredicate and(FailableDoublePredicate other) {
        return FailableDoublePredicates.and(this, other);
    }

    @Override
    public FailableDoublePredicate negate() {
        return FailableDoublePredicates.negate(this);
    }

    @Override
    public FailableDoublePredicate or(FailableDoublePredicate other) {
        return FailableDoublePredicates.or(this, other);
    }

    @Override
    public final boolean test(double input) throws Throwable {
        return FailableDoublePredicates.testNegate(predicate, input);
    }


}
