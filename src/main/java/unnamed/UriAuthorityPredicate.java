package unnamed;

import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

/**
 * Matches a {@link Uri} against a pattern by its authority.
 */
public final class UriAuthorityPredicate implements Predicate<Uri> {
    /**
     * Fixed at construction and not null-checked: the authority a uri must have.
     */
    public final String pattern;

    public UriAuthorityPredicate(String pattern) {
        this.pattern = pattern;
    }

    @Override
    public Predicate<Uri> and(Predicate<? super Uri> predicate) {
        return PredicateUtils.and(this, predicate);
    }

    @Override
    public Predicate<Uri> negate() {
        return PredicateUtils.negate(this);
    }

    @Override
    public Predicate<Uri> or(Predicate<? super Uri> predicate) {
        return PredicateUtils.or(this, predicate);
    }

    @Override
    public boolean test(Uri uri) {
        // The uri's authority must equal the stored pattern.
        return pattern.equals(uri.getAuthority());
    }
}
