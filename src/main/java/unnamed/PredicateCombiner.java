/*
 * Holds two FailablePredicates and answers test by handing both, with the input, to
 * FailablePredicateUtils.testOr. The and, or and negate methods build new predicates from this
 * combiner through the same utility class.
 */
package unnamed;

import org.apache.commons.lang3.function.FailablePredicate;

/**
 * A helper class to join predicates.
 *
 */
public final class PredicateCombiner implements FailablePredicate {

    /**
     * Both are final and set only by the constructor, which accepts null without checking.
     */
    public final FailablePredicate head, tail;

    /**
     * Constructor.
     *
     * @param head The first predicate.
     * @param tail The other predicate.
     */
    public PredicateCombiner(final FailablePredicate head, final FailablePredicate tail) {
        this.head = head;
        this.tail = tail;
    }

    @Override
    public FailablePredicate and(final FailablePredicate predicate) {
        return FailablePredicateUtils.and(this, predicate);
    }

    @Override
    public FailablePredicate negate() {
        return FailablePredicateUtils.negate(this);
    }

    @Override
    public FailablePredicate or(final FailablePredicate predicate) {
        return FailablePredicateUtils.or(this, predicate);
    }

    @Override
    public final boolean test(final Object input) throws Throwable {
        return FailablePredicateUtils.testOr(head, tail, input);
    }
}
