/*
 * Static building blocks for FailablePredicate: and, or and negate wrap predicates in combinator
 * objects, the test methods evaluate those combinations on one value, and two constant predicates
 * ignore their argument.
 */
package unnamed;

import java.util.Objects;

import org.apache.commons.lang3.function.FailablePredicate;

public abstract class FailablePredicateUtils {
    static {
        FailablePredicate failablePredicate = FailablePredicate.FALSE;
    }

    public static FailablePredicate and(FailablePredicate failablePredicate, FailablePredicate failablePredicate2) {
        // Only the second operand is checked, so a null one fails here when composing rather than
        // later during test; or does the same.
        Objects.requireNonNull(failablePredicate2);
        return new CombinedPredicate(failablePredicate, failablePredicate2);
    }

    public static FailablePredicate negate(FailablePredicate failablePredicate) {
        return new FailableNegatePredicate(failablePredicate);
    }

    public static FailablePredicate or(FailablePredicate failablePredicate, FailablePredicate failablePredicate2) {
        Objects.requireNonNull(failablePredicate2);
        return new PredicateCombiner(failablePredicate, failablePredicate2);
    }

    public static boolean testAnd(FailablePredicate failablePredicate, FailablePredicate failablePredicate2, Object obj) throws Throwable {
        // Short-circuits: the second predicate runs only if the first returns true, and a
        // Throwable from either one propagates to the caller.
        return failablePredicate.test(obj) && failablePredicate2.test(obj);
    }

    public static boolean testNegate(FailablePredicate failablePredicate, Object obj) throws Throwable {
        return !failablePredicate.test(obj);
    }

    public static boolean testOr(FailablePredicate failablePredicate, FailablePredicate failablePredicate2, Object obj) throws Throwable {
        // The second predicate runs only when the first returns false.
        return failablePredicate.test(obj) || failablePredicate2.test(obj);
    }

    public static boolean alwaysFalse(Object obj) {
        return false;
    }

    public static boolean alwaysTrue(Object obj) {
        return true;
    }
}
