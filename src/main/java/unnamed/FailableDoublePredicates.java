/*
 * Static helpers for Commons Lang FailableDoublePredicate. They offer constant true and false
 * tests, factories that wrap predicates for negation, AND and OR, and test methods that combine
 * two predicates on one double value. The test methods short-circuit, and any Throwable from a
 * predicate propagates to the caller.
 */
package unnamed;

import java.util.Objects;

import org.apache.commons.lang3.function.FailableDoublePredicate;

public abstract class FailableDoublePredicates {
    static {
        // Touches the library's FALSE predicate when this class is loaded.
        FailableDoublePredicate predicate = FailableDoublePredicate.FALSE;
    }

    public static boolean alwaysFalse(double a) {
        return false;
    }

    public static FailableDoublePredicate negate(FailableDoublePredicate predicate) {
        return new NegateDoublePredicate(predicate);
    }

    /**
     * A null other fails at once with NullPointerException, before any wrapper is built.
     */
    public static FailableDoublePredicate and(FailableDoublePredicate predicate, FailableDoublePredicate other) {
        Objects.requireNonNull(other);
        return new DoublePredicateWrapper(predicate, other);
    }

    public static boolean alwaysTrue(double d) {
        return true;
    }

    /**
     * predicate2 runs only when predicate1 returns true. For example, if predicate1 rejects 3.0,
     * predicate2 is never called.
     */
    public static boolean testAnd(FailableDoublePredicate predicate1, FailableDoublePredicate predicate2, double primitive) throws Throwable {
        return predicate1.test(primitive) && predicate2.test(primitive);
    }

    public static boolean testNegate(FailableDoublePredicate predicate, double primitive) throws Throwable {
        return !predicate.test(primitive);
    }

    /**
     * predicate2 runs only when predicate1 returns false, so a true from the first decides the
     * result alone.
     */
    public static boolean testOr(FailableDoublePredicate predicate1, FailableDoublePredicate predicate2, double primitive) throws Throwable {
        return predicate1.test(primitive) || predicate2.test(primitive);
    }

    public static FailableDoublePredicate or(FailableDoublePredicate predicate, FailableDoublePredicate other) {
        Objects.requireNonNull(other);
        return new CompositeDoublePredicate(predicate, other);
    }
}
