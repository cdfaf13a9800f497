/*
 * A FailableLongPredicate whose test delegates to FailableLongPredicates.alwaysTrue. Its and,
 * negate and or each build the combined predicate through FailableLongPredicates, with this
 * instance as the first operand.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableLongPredicate;

public final class LongTestPredicate
        implements FailableLongPredicate<Throwable> {
    @Override
    public final boolean test(long l) throws Throwable {
        return FailableLongPredicates.alwaysTrue(l);
    }

    @Override
    public FailableLongPredicate and(FailableLongPredicate failableLongPredicate) {
        return FailableLongPredicates.and(this, failableLongPredicate);
    }

    @Override
    public FailableLongPredicate negate() {
        return FailableLongPredicates.negate(this);
    }

    @Override
    public FailableLongPredicate or(FailableLongPredicate failableLongPredicate) {
        return FailableLongPredicates.or(this, failableLongPredicate);
    }
}
