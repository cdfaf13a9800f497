/*
 * Static helpers behind androidx Predicate composition: and, or and negate wrap predicates in
 * combinator objects and reject a null second operand at once, while the test methods evaluate the
 * combination with short-circuit operators.
 */
package unnamed;

import androidx.core.util.Predicate;

import java.util.Objects;

public abstract class PredicateUtils {
    public static boolean testAnd(Predicate first, Predicate second, Object obj) {
        return first.test(obj) && second.test(obj);
    }

    public static boolean testNegate(Predicate predicate, Object obj) {
        return !predicate.test(obj);
    }

    /**
     * The second predicate is consulted only when the first returns false.
     */
    public static boolean testOr(Predicate first, Predicate second, Object obj) {
        return first.test(obj) || second.test(obj);
    }

    public static Predicate and(Predicate first, Predicate second) {
        Objects.requireNonNull(second);
        return new AndPredicate(first, second);
    }

    public static Predicate negate(Predicate predicate) {
        return new NegatePredicate(predicate);
    }

    public static Predicate or(Predicate first, Predicate second) {
        Objects.requireNonNull(second);
        return new OrPredicate(first, second);
    }
}
