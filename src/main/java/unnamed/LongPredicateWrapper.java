/*
 * Wraps a FailableLongPredicate: test passes the stored predicate and the value to
 * FailableLongPredicates.testNegate and returns its result, and and, negate and or hand this
 * wrapper to the matching FailableLongPredicates factories.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableLongPredicate;

public final class LongPredicateWrapper implements FailableLongPredicate {
    public final FailableLongPredicate predicate;

    /**
     * Keeps the reference as given, with no null check.
     */
    public LongPredicateWrapper(FailableLongPredicate FailableLongPredicate) {
        this.predicate = FailableLongPredicate;
    }

    @Override
    public FailableLongPredicate and(FailableLongPredicate FailableLongPredicate) {
        return FailableLongPredicates.and(this, FailableLongPredicate);
    }

    @Override
    public FailableLongPredicate negate() {
        return FailableLongPredicates.negate(this);
    }

    @Override
    public FailableLongPredicate or(FailableLongPredicate FailableLongPredicate) {
        return FailableLongPredicates.or(this, FailableLongPredicate);
    }

    @Override
    public final boolean test(long l) throws Throwable {
        return FailableLongPredicates.testNegate(this.predicate, l);
    }
}
