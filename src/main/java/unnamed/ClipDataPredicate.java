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
     * A non-null value that is not a ClipData throws ClassCastException ; any clip data is refused.
     */
    @Override
    public final boolean test(Object value) {
        // The sanitizer's default: no clip data is allowed.
        ClipData clipData = (ClipData) value;
        return false;
    }
}
