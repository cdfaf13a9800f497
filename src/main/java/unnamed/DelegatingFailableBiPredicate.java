package unnamed;

import org.apache.commons.lang3.function.FailableBiPredicate;

/**
 * A {@link FailableBiPredicate} that delegates its test to another predicate.
 *
 * @param <T> The type of the first argument the predicates tests.
 * @param <U> The type of the second argument the predicates tests.
 * @param <E> The kind of thrown exception or error.
 */
public final class DelegatingFailableBiPredicate<T, U, E extends Throwable> implements FailableBiPredicate<T, U, E> {

    /**
     * Not checked for null; a null delegate surfaces only when test runs.
     */
    public final FailableBiPredicate<T, U, E> delegate;

    /**
     * Constructs a {@code DelegatingFailableBiPredicate} with the given delegate.
     *
     * @param delegate The predicate to delegate.
     */
    public DelegatingFailableBiPredicate(final FailableBiPredicate<T, U, E> delegate) {
        this.delegate = delegate;
    }

    /**
     * The combinators wrap this instance, so combined predicates still answer through test below.
     */
    @Override
    public FailableBiPredicate<T, U, E> and(final FailableBiPredicate<? super T, ? super U, E> other) {
        return FailableBiPredicates.and(this, other);
    }

    @Override
    public FailableBiPredicate<T, U, E> negate() {
        return FailableBiPredicates.negate(this);
    }

    @Override
    public FailableBiPredicate<T, U, E> or(final FailableBiPredicate<? super T, ? super U, E> other) {
        return FailableBiPredicates.or(this, other);
    }

    /**
     * The result comes from FailableBiPredicates.negateTest on the delegate, not from calling
     * delegate.test directly.
     */
    @Override
    public final boolean test(final T object1, final U object2) throws E {
        return FailableBiPredicates.negateTest(delegate, object1, object2);
    }
}
