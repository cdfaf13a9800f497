package unnamed;

import android.content.ClipData;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class ClipDataPredicate implements Predicate {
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

    /**
     * A non-null value that is not a ClipData throws ClassCastException before IntentSanitizer is
     * consulted.
     */
    @Override
    public final boolean test(Object value) {
        return IntentSanitizer.Builder.q((ClipData) value);
    }
}
