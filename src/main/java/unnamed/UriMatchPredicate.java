package unnamed;

import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

/**
 * test casts its argument to Uri, so any other type throws ClassCastException. and, negate and or
 * delegate to PredicateUtils.
 */
public final class UriMatchPredicate implements Predicate {

    public final String pattern;

    public UriMatchPredicate(String pattern) {
        this.pattern = pattern;
    }

    @Override
    public Predicate and(Predicate predicate) {
        return PredicateUtils.and(this, predicate);
    }

    @Override
    public Predicate negate() {
        return PredicateUtils.negate(this);
    }

    @Override
    public Predicate or(Predicate predicate) {
        return PredicateUtils.or(this, predicate);
    }

    @Override
    public final boolean test(Object p) {
        return pattern.equals(((Uri) p).getAuthority());
    }
}
