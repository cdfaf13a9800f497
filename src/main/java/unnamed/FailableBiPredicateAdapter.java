/*
 * FailableBiPredicate whose test returns FailableBiPredicates.alwaysFalse for the two arguments;
 * and, or and negate hand this instance to FailableBiPredicates, so composites are built there
 * rather than in this class.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableBiPredicate;

public final class FailableBiPredicateAdapter implements FailableBiPredicate {
    @Override // org.apache.commons.lang3.function.FailableBiPredicate
    public FailableBiPredicate and(FailableBiPredicate failableBiPredicate) {
        return FailableBiPredicates.and(this, failableBiPredicate);
    }

    @Override // org.apache.commons.lang3.function.FailableBiPredicate
    public FailableBiPredicate negate() {
        return FailableBiPredicates.negate(this);
    }

    @Override // org.apache.commons.lang3.function.FailableBiPredicate
    public FailableBiPredicate or(FailableBiPredicate failableBiPredicate) {
        return FailableBiPredicates.or(this, failableBiPredicate);
    }

    @Override // org.apache.commons.lang3.function.FailableBiPredicate
    public final boolean test(Object obj, Object obj2) {
        // Neither argument is cast or checked here; both go straight to the helper.
        return FailableBiPredicates.alwaysFalse(obj, obj2);
    }
}
