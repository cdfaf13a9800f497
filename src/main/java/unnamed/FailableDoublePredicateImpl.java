/*
 * Combines and negates double predicates through FailableDoublePredicates helpers, and its test
 * forwards every value to that class's alwaysFalse helper.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableDoublePredicate;

public final class FailableDoublePredicateImpl implements FailableDoublePredicate {

    @Override
    public FailableDoublePredicate and(final FailableDoublePredicate other) {
        return FailableDoublePredicates.and(this, other);
    }

    @Override
    public FailableDoublePredicate negate() {
        return FailableDoublePredicates.negate(this);
    }

    @Override
    public FailableDoublePredicate or(final FailableDoublePredicate other) {
        return FailableDoublePredicates.or(this, other);
    }

    @Override
    public final boolean test(final double value) {
        return FailableDoublePredicates.alwaysFalse(value);
    }
}
