package unnamed;

import androidx.core.util.Predicate;

/**
 * A predicate whose test combines {@link #first} and {@link #second}.
 */
public final class CombinedPredicate2<T> implements Predicate<T> {
    /**
     * Both are stored as given and not null-checked.
     */
    public final Predicate<? super T> first;
    public final Predicate<? super T> second;

    public CombinedPredicate2(Predicate<? super T> first, Predicate<? super T> second) {
        this.first = first;
        this.second = second;
    }

    /**
     * The combinators wrap this instance, so first and second remain one unit.
     */
    @Override
    public Predicate<T> and(Predicate<? super T> predicate) {
        return PredicateDefaults.and(this, predicate);
    }

    @Override
    public Predicate<T> negate() {
        return PredicateDefaults.negate(this);
    }

    @Override
    public Predicate<T> or(Predicate<? super T> predicate) {
        return PredicateDefaults.or(this, predicate);
    }

    @Override
    public boolean test(T t) {
        // PredicateDefaults.combinedTest decides how first and second combine.
        return PredicateDefaults.combinedTest(first, second, t);
    }
}
