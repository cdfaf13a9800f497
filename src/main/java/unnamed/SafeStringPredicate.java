package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class SafeStringPredicate implements Predicate<String> {
    @Override
    public Predicate<String> and(Predicate<? super String> other) {
        return PredicateUtils.and(this, other);
    }

    @Override
    public Predicate<String> negate() {
        return PredicateUtils.negate(this);
    }

    @Override
    public Predicate<String> or(Predicate<? super String> other) {
        return PredicateUtils.or(this, other);
    }

    @Override
    public final boolean test(String key) {
        // and, or and negate build on this test through PredicateUtils.
        // The sanitizer's default: no value is allowed.
        return false;
    }
}
