/*
 * Static helpers that combine FailableLongPredicate instances. The and, or and negate methods wrap
 * predicates in combined predicate objects for later use. The testAnd, testOr and testNegate
 * methods apply the same logic directly to one value and let any Throwable from a predicate
 * propagate. The alwaysFalse and alwaysTrue methods ignore their argument.
 */
package unnamed;

import java.util.Objects;

import org.apache.commons.lang3.function.FailableLongPredicate;

public abstract class FailableLongPredicates {

    static {
        FailableLongPredicate predicate = FailableLongPredicate.FALSE;
    }

    /**
     * Only predicate2 is null-checked here, so a null predicate1 is passed on to
     * CombinedLongPredicate unchanged.
     */
    public static FailableLongPredicate and(final FailableLongPredicate predicate1, final FailableLongPredicate predicate2) {
        Objects.requireNonNull(predicate2);
        return new CombinedLongPredicate(predicate1, predicate2);
    }

    public static FailableLongPredicate negate(final FailableLongPredicate predicate) {
        return new LongPredicateWrapper(predicate);
    }

    public static FailableLongPredicate or(final FailableLongPredicate predicate1, final FailableLongPredicate predicate2) {
        // As in and, only the second predicate is checked for null before wrapping.
        Objects.requireNonNull(predicate2);
        return new LongPredicatePair(predicate1, predicate2);
    }

    /**
     * Short-circuits: predicate2 is never evaluated, and so cannot throw, when predicate1 returns
     * false.
     */
    public static boolean testAnd(final FailableLongPredicate predicate1, final FailableLongPredicate predicate2, final long value) throws Throwable {
        return predicate1.test(value) && predicate2.test(value);
    }

    public static boolean testNegate(final FailableLongPredicate predicate, final long value) throws Throwable {
        return !predicate.test(value);
    }

    /**
     * predicate2 runs only when predicate1 returns false.
     */
    public static boolean testOr(final FailableLongPredicate predicate1, final FailableLongPredicate predicate2, final long value) throws Throwable {
        return predicate1.test(value) || predicate2.test(value);
    }

    /**
     * Returns false.
     *
     * @param value the long value to check.
     * @return false.
     */
    public static boolean alwaysFalse(final long value) {
        return false;
    }

    /**
     * Returns true.
     *
     * @param value the long value to check.
     * @return true.
     */
    public static boolean alwaysTrue(final long value) {
        return true;
    }
}
