/*
 * Predicate that holds when the wrapped UriMatcher maps the argument to any code other than
 * NO_MATCH. test casts its argument to Uri, so other types throw ClassCastException. and, negate
 * and or combine this predicate through PredicateUtils.
 */
package unnamed;

import android.content.UriMatcher;
import android.net.Uri;

import androidx.core.content.UriMatcherCompat;
import androidx.core.util.Predicate;

public final class UriMatcherPredicate implements Predicate {
        public final UriMatcher uriMatcher;

        public UriMatcherPredicate(UriMatcher uriMatcher) {
            this.uriMatcher = uriMatcher;
        }

        @Override public final boolean test(Object object) {
            return this.uriMatcher.match((Uri)object) != UriMatcher.NO_MATCH;
        }

        @Override public Predicate and(Predicate other) {
            return PredicateUtils.and(this, other);
        }
        @Override public Predicate negate() {
            return PredicateUtils.negate(this);
        }
        @Override public Predicate or(Predicate other) {
            return PredicateUtils.or(this, other);
        }
    }
