/*
 * Decorates one FailableIntPredicate: test hands it and the value to
 * FailableIntPredicates.testNegated, and the and, negate and or methods build composites through
 * the same helper class with this wrapper as an operand.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableIntPredicate;

public final class IntPredicateWrapper implements FailableIntPredicate {

    /**
     * The predicate to decorate.
     */
    public final FailableIntPredicate predicate;

    /**
     * There is no null check, so whatever is passed here becomes the operand of every later test
     * call.
     */
    public IntPredicateWrapper(final FailableIntPredicate predicate) {
        this.predicate = predicate;
    }

    @Override
    public FailableIntPredicate and(final FailableIntPredicate other) {
        return FailableIntPredicates.and(this, other);
    }
    
    @Override
    public FailableIntPredicate negate() {
        return FailableIntPredicates.negate(this);
    }

    @Override
    public FailableIntPredicate or(final FailableIntPredicate other) {
        return FailableIntPredicates.or(this, other);
    }

    /**
     * Only delegates, with the value, to FailableIntPredicates.testNegated.
     */
    @Override
    public final boolean test(final int value) throws Throwable {
        return FailableIntPredicates.testNegated(predicate, value);
    }
}
