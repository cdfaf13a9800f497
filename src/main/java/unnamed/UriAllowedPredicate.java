package unnamed;

import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

/**
 * Predicate built around a prefix string. test casts its argument to Uri, so other types throw
 * ClassCastException, then holds when the uri's authority equals the prefix.
 */
public final class UriAllowedPredicate implements Predicate {
        public final String prefix;

        public UriAllowedPredicate(String prefix) {
            this.prefix = prefix;
        }

        @Override public final boolean test(Object object) {
            return this.prefix.equals(((Uri)object).getAuthority());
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
