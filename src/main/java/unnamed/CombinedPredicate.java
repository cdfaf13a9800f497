/*
 * Predicate that holds two FailablePredicates and passes the same input to both through
 * FailablePredicateUtils.testAnd. The and, or and negate methods return new predicates that wrap
 * this instance; the two final fields never change.
 */
package unnamed;

import org.apache.commons.lang3.function.FailablePredicate;

/**
 * Combines two predicates.
 */
public final class CombinedPredicate implements FailablePredicate {

    /**
     * The first predicate.
     */
    public final FailablePredicate first;

    /**
     * The second predicate.
     */
    public final FailablePredicate second;

    /**
     * Both predicates are stored exactly as given; nothing here rejects a null argument.
     */
    public CombinedPredicate(FailablePredicate predicate1, FailablePredicate predicate2) {
        this.first = predicate1;
        this.second = predicate2;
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

    /**
     * Any Throwable raised while testing the input propagates unchanged to the caller, as the
     * throws clause allows.
     */
    @Override
    public final boolean test(Object input) throws Throwable {
        return FailablePredicateUtils.testAnd(first, second, input);
    }
}
