/*
 * Implements a failable long predicate whose test hands f1, f2 and the value to
 * FailableLongPredicates.testAnd, while and, negate and or wrap this instance through the same
 * helper class.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableLongPredicate;

/** A long predicate built from two other long predicates. */
public final class CombinedLongPredicate implements FailableLongPredicate {
    public final FailableLongPredicate f1;
    public final FailableLongPredicate f2;

    public CombinedLongPredicate(FailableLongPredicate f1, FailableLongPredicate f2) {
        this.f1 = f1;
        this.f2 = f2;
    }

    @Override
    public FailableLongPredicate and(FailableLongPredicate other) {
        return FailableLongPredicates.and(this, other);
    }

    @Override
    public FailableLongPredicate negate() {
        return FailableLongPredicates.negate(this);
    }

    @Override
    public FailableLongPredicate or(FailableLongPredicate other) {
        return FailableLongPredicates.or(this, other);
    }

    @Override
    public final boolean test(long value) throws Throwable {
        // Any Throwable raised while testing reaches the caller, since test declares throws
        // Throwable.
        return FailableLongPredicates.testAnd(f1, f2, value);
    }
}
