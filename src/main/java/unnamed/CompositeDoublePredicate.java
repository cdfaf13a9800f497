/*
 * Holds two double predicates and treats them as one. test passes both stored predicates and the
 * value to FailableDoublePredicates.testOr and returns its answer, letting any Throwable escape.
 * and, or and negate hand this object to the matching FailableDoublePredicates helper. The
 * constructor sets the fields once and does not check them for null.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableDoublePredicate;

public final class CompositeDoublePredicate implements FailableDoublePredicate {

    public final FailableDoublePredicate first, second;

    public CompositeDoublePredicate( FailableDoublePredicate first, FailableDoublePredicate second ) {
        this.first = first;
        this.second = second;

    }

    @Override
    public FailableDoublePredicate and( FailableDoublePredicate other ) {
        return FailableDoublePredicates.and(this, other);
    }

    @Override
    public FailableDoublePredicate negate() {
        return FailableDoublePredicates.negate(this);
    }

    @Override
    public FailableDoublePredicate or( FailableDoublePredicate other ) {
        return FailableDoublePredicates.or(this, other);
    }

    @Override
    public final boolean test( double value ) throws Throwable {
        return FailableDoublePredicates.testOr(first, second, value);
    }
}
