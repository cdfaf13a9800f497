/*
 * Holds two int predicates and treats them as one. test passes both stored predicates and the
 * value to FailableIntPredicates.testOr and returns its answer, letting any Throwable escape. and,
 * or and negate hand this object to the matching FailableIntPredicates helper. The constructor
 * sets the fields once without null checks.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableIntPredicate;

public final class CompositeIntPredicate implements FailableIntPredicate {

    public final FailableIntPredicate first, second;

    public CompositeIntPredicate( FailableIntPredicate first, FailableIntPredicate second ) {
        this.first = first;
        this.second = second;

    }

    @Override
    public FailableIntPredicate and( FailableIntPredicate other ) {
        return FailableIntPredicates.and(this, other);
    }

    @Override
    public FailableIntPredicate negate() {
        return FailableIntPredicates.negate(this);
    }

    @Override
    public FailableIntPredicate or( FailableIntPredicate other ) {
        return FailableIntPredicates.or(this, other);
    }

    @Override
    public final boolean test( int value ) throws Throwable {
        return FailableIntPredicates.testOr(first, second, value);
    }
}
