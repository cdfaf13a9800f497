package unnamed;

import org.apache.commons.lang3.function.FailableLongPredicate;

/**
 * Holds two long predicates. test passes both, with the value, to testOr. and, negate and or
 * combine this whole pair through FailableLongPredicates.
 */
public final class LongPredicatePair implements FailableLongPredicate {

    public final FailableLongPredicate first;
    public final FailableLongPredicate second;

    public LongPredicatePair(final FailableLongPredicate first, final FailableLongPredicate second) {
        this.first = first;
        this.second = second;
    }

    @Override public FailableLongPredicate and(final FailableLongPredicate other) {
        return FailableLongPredicates.and(this, other);
    }

    @Override public FailableLongPredicate negate() {
        return FailableLongPredicates.negate(this);
    }

    @Override public FailableLongPredicate or(final FailableLongPredicate other) {
        return FailableLongPredicates.or(this, other);
    }

    @Override public final boolean test(final long t) throws Throwable {
        return FailableLongPredicates.testOr(first, second, t);
    }
}
