package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class StringPredicateAdapter implements Predicate<String> {

    @Override
    public Predicate<String> and(final Predicate<? super String> other) {
        return PredicateUtils.and(this, other);
    }

    @Override
    public Predicate<String> negate() {
        return PredicateUtils.negate(this);
    }

    @Override
    public Predicate<String> or(final Predicate<? super String> other) {
        return PredicateUtils.or(this, other);
    }

    /**
     * The combinators above delegate to
     * PredicateUtils with this as the left operand.
     */
    @Override
    public final boolean test(final String pString) {
        // The sanitizer's default: no value is allowed.
        return false;
    }
}
