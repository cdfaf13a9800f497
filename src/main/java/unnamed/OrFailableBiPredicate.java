/*
 * Combines two failable bi-predicates, holding where either holds; and, negate and or wrap this
 * instance through FailableBiPredicates, so combinations nest.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableBiPredicate;

/**
 * True when or of the two predicates holds (FailableBiPredicates.or).
 */
public final class OrFailableBiPredicate implements FailableBiPredicate {
    public final FailableBiPredicate first;
    public final FailableBiPredicate second;

    public OrFailableBiPredicate(FailableBiPredicate first, FailableBiPredicate second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public FailableBiPredicate and(FailableBiPredicate other) {
        return FailableBiPredicates.and(this, other);
    }

    @Override
    public FailableBiPredicate negate() {
        return FailableBiPredicates.negate(this);
    }

    @Override
    public FailableBiPredicate or(FailableBiPredicate other) {
        return FailableBiPredicates.or(this, other);
    }

    @Override
    public final boolean test(Object obj, Object obj2) throws Throwable {
        // Hands both predicates and both arguments to FailableBiPredicates.orTest; any Throwable
        // it raises passes to the caller, as the throws clause allows.
        return FailableBiPredicates.orTest(first, second, obj, obj2);
    }
}
