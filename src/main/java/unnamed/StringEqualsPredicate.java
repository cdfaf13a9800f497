/*
 * An androidx Predicate that holds when the tested value, cast to String, equals expectedValue;
 * and, or and negate combine it through PredicateUtils.
 */
package unnamed;

import androidx.core.util.Predicate;

public final class StringEqualsPredicate implements Predicate {
    public final String expectedValue;

    public StringEqualsPredicate(String expectedValue) {
        this.expectedValue = expectedValue;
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
    public final boolean test(final Object value) {
        // A non-String value throws ClassCastException, a null value gives false, and a null
        // expectedValue throws NullPointerException.
        return this.expectedValue.equals((String)value);
    }
}
