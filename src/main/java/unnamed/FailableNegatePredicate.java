/*
 * Wraps one predicate and answers test through FailablePredicateUtils.testNegate; and, or and
 * negate each build a new predicate around this wrapper through the same utility class.
 */
package unnamed;

import org.apache.commons.lang3.function.FailablePredicate;

/**
 * The negation of a predicate (FailablePredicateUtils.negate).
 */
public final class FailableNegatePredicate implements FailablePredicate {
    /**
     * This is the predicate whose outcome test hands to testNegate; it is set once, by the
     * constructor.
     */
    public final FailablePredicate predicate;

    public FailableNegatePredicate(FailablePredicate predicate) {
        this.predicate = predicate;
    }

    @Override
    public FailablePredicate and(FailablePredicate other) {
        return FailablePredicateUtils.and(this, other);
    }

    @Override
    public FailablePredicate negate() {
        return FailablePredicateUtils.negate(this);
    }

    @Override
    public FailablePredicate or(FailablePredicate other) {
        return FailablePredicateUtils.or(this, other);
    }

    @Override
    public final boolean test(Object obj) throws Throwable {
        return FailablePredicateUtils.testNegate(predicate, obj);
    }
}
