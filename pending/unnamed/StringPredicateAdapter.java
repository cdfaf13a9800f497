package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class StringPredicateAdapter implements Predicate<String> {

    @Override
    public Predicate<String> and(final Predicate<? super String> other) {
        return PredicateHelper.and(this, other);
    }

    @Override
    public Predicate<String> negate() {
        return PredicateHelper.negate(this);
    }

    @Override
    public Predicate<String> or(final Predicate<? super String> other) {
        return PredicateHelper.or(this, other);
    }

    /**
     * The result comes entirely from IntentSanitizer.Builder.b. The combinators above delegate to
     * PredicateHelper with this as the left operand.
     */
    @Override
    public final boolean test(final String pString) {
        return IntentSanitizer.Builder.b(pString);
    }
}
