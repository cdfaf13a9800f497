/*
 * Joins two androidx predicates into one that holds where either does; and, negate and or build
 * further combinations through PredicateUtils.
 */
package unnamed;

import androidx.core.util.Predicate;

/**
 * A predicate that holds where {@link #first} or {@link #second} does (see PredicateUtils.or).
 */
public final class OrPredicate implements Predicate {
    public final Predicate first;
    public final Predicate second;

    public OrPredicate(Predicate first, Predicate second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public Predicate and(Predicate other) {
        return PredicateUtils.and(this, other);
    }

    @Override
    public Predicate negate() {
        return PredicateUtils.negate(this);
    }

    @Override
    public Predicate or(Predicate other) {
        return PredicateUtils.or(this, other);
    }

    @Override
    public boolean test(Object obj) {
        // The result comes entirely from PredicateUtils.testOr with the two stored predicates.
        return PredicateUtils.testOr(first, second, obj);
    }
}
