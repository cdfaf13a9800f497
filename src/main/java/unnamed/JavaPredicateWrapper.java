/*
 * Adapts a java.util.function.Predicate over ClipData items to the androidx Predicate interface:
 * test delegates to the wrapped predicate, while and, negate and or build combined predicates
 * through PredicateUtils with this wrapper as the first operand.
 */
package unnamed;

import android.content.ClipData;

import androidx.core.util.Predicate;

public final class JavaPredicateWrapper implements Predicate<ClipData.Item> {
    public final java.util.function.Predicate<ClipData.Item> predicate;

    public JavaPredicateWrapper(java.util.function.Predicate<ClipData.Item> predicate) {
        this.predicate = predicate;
    }

    @Override
    public final boolean test(ClipData.Item t) {
        return predicate.test(t);
    }

    @Override
    public Predicate<ClipData.Item> and(Predicate<? super ClipData.Item> predicate) {
        return PredicateUtils.and(this, predicate);
    }

    @Override
    public Predicate<ClipData.Item> negate() {
        return PredicateUtils.negate(this);
    }

    @Override
    public Predicate<ClipData.Item> or(Predicate<? super ClipData.Item> predicate) {
        return PredicateUtils.or(this, predicate);
    }
}
