/*
 * Adapts one static check to the androidx Predicate interface: test passes each value to
 * IntentSanitizer.Builder.o, while and, negate and or build composites through PredicateUtils with
 * this instance as an operand.
 */
package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class ObjectPredicateWrapper implements Predicate {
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
    @Override
    public final boolean test(Object value) {
        return IntentSanitizer.Builder.o(value);
    }
}
