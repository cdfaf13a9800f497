/*
 * A Predicate that holds two predicates and answers test through PredicateUtils.testAnd. The and,
 * or and negate methods pass this whole instance to PredicateUtils, so composing wraps it instead
 * of changing first or second.
 */
package unnamed;

import androidx.core.util.Predicate;

/**
 * A predicate whose test combines {@link #first} and {@link #second}.
 */
public final class AndPredicate<T> implements Predicate<T> {
    /**
     * Kept as given, with no null check, and never reassigned.
     */
    public final Predicate<? super T> first;
    public final Predicate<? super T> second;

    public AndPredicate(Predicate<? super T> first, Predicate<? super T> second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public Predicate<T> and(Predicate<? super T> predicate) {
        return PredicateUtils.and(this, predicate);
    }

    @Override
    public Predicate<T> negate() {
        return PredicateUtils.negate(this);
    }

    @Override
    public Predicate<T> or(Predicate<? super T> predicate) {
        return PredicateUtils.or(this, predicate);
    }

    @Override
    public boolean test(T t) {
        // Both must hold.
        return PredicateUtils.testAnd(first, second, t);
    }
}
