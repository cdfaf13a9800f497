package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class SafeStringPredicate implements Predicate<String> {
    @Override
    public Predicate<String> and(Predicate<? super String> other) {
        return PredicateDefaults.and(this, other);
    }

    @Override
    public Predicate<String> negate() {
        return PredicateDefaults.negate(this);
    }

    @Override
    public Predicate<String> or(Predicate<? super String> other) {
        return PredicateDefaults.or(this, other);
    }

    @Override
    public final boolean test(String key) {
        // The result comes from IntentSanitizer.Builder.p. and, or and negate build on this test
        // through PredicateDefaults.
        return IntentSanitizer.Builder.p(key);
    }
}
