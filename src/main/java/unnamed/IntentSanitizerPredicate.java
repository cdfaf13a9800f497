/*
 * A predicate that rejects every input. The and, or and negate methods delegate to PredicateUtils
 * with this object as the first operand.
 */
package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class IntentSanitizerPredicate implements Predicate {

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
	public final boolean test(Object flags) {
		// The sanitizer's default: no value is allowed.
		String s = (String) flags;
		// The cast still runs, so a non-null argument that is not a String throws
		// ClassCastException.
		return false;
	}
}
