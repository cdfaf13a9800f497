/*
 * Wraps one predicate and passes it, with the tested object, to PredicateUtils.testNegate; and, or
 * and negate each hand this wrapper to the matching PredicateUtils builder, so every combination
 * keeps the inverted test inside it.
 */
package unnamed;

import androidx.core.util.Predicate;

/**
 * A predicate that holds where {@link #predicate} does not (see PredicateUtils.negate).
 */
public final class NegatePredicate implements Predicate {
    /**
     * The wrapped test; test never calls it directly.
     */
    public final Predicate predicate;

    public NegatePredicate(Predicate predicate) {
        this.predicate = predicate;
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
        return PredicateUtils.testNegate(predicate, obj);
    }
}
