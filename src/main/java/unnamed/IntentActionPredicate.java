package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class IntentActionPredicate implements Predicate {
    @Override
    public final boolean test(final Object value) {
        // The argument is cast to String, so any other type throws ClassCastException.
        // The sanitizer's default: no value is allowed.
        String s = (String) value;
        return false;
    }

    @Override
    public Predicate and(final Predicate other) {
        return PredicateUtils.and(this, other);
    }

    @Override
    public Predicate negate() {
        return PredicateUtils.negate(this);
    }

    @Override
    public Predicate or(final Predicate other) {
        return PredicateUtils.or(this, other);
    }
}
