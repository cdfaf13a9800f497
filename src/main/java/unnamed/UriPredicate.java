/*
 * An androidx Predicate over Uri whose test rejects every uri. Its and, negate and or build
 * combined predicates through PredicateUtils, with this instance as the first operand.
 */
package unnamed;

import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class UriPredicate
        implements Predicate<Uri> {
    @Override
    public final boolean test(Uri uri) {
        // The sanitizer's default: no uri is allowed.
        return false;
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
}
