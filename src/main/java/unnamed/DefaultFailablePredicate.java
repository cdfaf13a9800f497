package unnamed;

import org.apache.commons.lang3.function.FailablePredicate;

/**
 * A stateless {@link FailablePredicate} whose test is answered by {@link FailablePredicateUtils}.
 */
public final class DefaultFailablePredicate<T, E extends Throwable> implements FailablePredicate<T, E>{

    /**
     * Constructs a new instance.
     */
    public DefaultFailablePredicate() {
    }

    /**
     * The combinators wrap this instance, so combined predicates still answer through test.
     */
    @Override
    public FailablePredicate<T, E> and(final FailablePredicate<? super T, E> predicate) {
        return FailablePredicateUtils.and(this, predicate);
    }

    @Override
    public FailablePredicate<T, E> negate() {
        return FailablePredicateUtils.negate(this);
    }

    @Override
    public FailablePredicate<T, E> or(final FailablePredicate<? super T, E> predicate) {
        return FailablePredicateUtils.or(this, predicate);
    }

    @Override
    public final boolean test(final T object) throws E {
        // Holds no state; the answer depends only on the argument via
        // FailablePredicateUtils.alwaysFalse.
        return FailablePredicateUtils.alwaysFalse(object);
    }
}
