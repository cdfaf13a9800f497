package unnamed;

import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

/**
 * Matches a {@link Uri} against a pattern via {@link IntentSanitizer.Builder}.
 */
public final class UriMatchPredicate2 implements Predicate<Uri> {
    /**
     * Fixed at construction and not null-checked. Its meaning is defined by
     * IntentSanitizer.Builder.n.
     */
    public final String pattern;

    public UriMatchPredicate2(String pattern) {
        this.pattern = pattern;
    }

    @Override
    public Predicate<Uri> and(Predicate<? super Uri> predicate) {
        return PredicateDefaults.and(this, predicate);
    }

    @Override
    public Predicate<Uri> negate() {
        return PredicateDefaults.negate(this);
    }

    @Override
    public Predicate<Uri> or(Predicate<? super Uri> predicate) {
        return PredicateDefaults.or(this, predicate);
    }

    @Override
    public boolean test(Uri uri) {
        // Matching is delegated entirely to IntentSanitizer.Builder.n with the stored pattern.
        return IntentSanitizer.Builder.n(pattern, uri);
    }
}
