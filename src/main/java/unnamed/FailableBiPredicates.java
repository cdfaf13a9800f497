/*
 * Static counterparts of the commons-lang3 FailableBiPredicate combinators. and, negate and or
 * wrap predicates in combinator objects, while andTest, negateTest and orTest evaluate the
 * combination on given arguments directly. alwaysFalse and alwaysTrue ignore both arguments.
 */
package unnamed;

import java.util.Objects;

import org.apache.commons.lang3.function.FailableBiPredicate;

public abstract class FailableBiPredicates {

    static {
        // Reads the library constant so its interface is initialised together with this class.
        FailableBiPredicate predicate = FailableBiPredicate.FALSE;
    }

    public static FailableBiPredicate and(final FailableBiPredicate FailableBiPredicate, final FailableBiPredicate FailableBiPredicate2) {
        // Only the second predicate is checked here, so a null second one throws
        // NullPointerException at once.
        Objects.requireNonNull(FailableBiPredicate2);
        return new AndFailableBiPredicate(FailableBiPredicate, FailableBiPredicate2);
    }

    public static boolean andTest(FailableBiPredicate FailableBiPredicate, FailableBiPredicate FailableBiPredicate2, Object obj, Object obj2) throws Throwable {
        // Short-circuits: the second predicate runs only when the first returns true, and a
        // Throwable from either propagates.
        return FailableBiPredicate.test(obj, obj2) && FailableBiPredicate2.test(obj, obj2);
    }

    public static FailableBiPredicate negate(final FailableBiPredicate FailableBiPredicate) {
        return new DelegatingFailableBiPredicate(FailableBiPredicate);
    }

    public static <T, U, E extends Throwable> boolean negateTest(FailableBiPredicate<T, U, E> FailableBiPredicate, T obj, U obj2) throws E {
        return !FailableBiPredicate.test(obj, obj2);
    }

    public static FailableBiPredicate or(final FailableBiPredicate FailableBiPredicate, final FailableBiPredicate FailableBiPredicate2) {
        Objects.requireNonNull(FailableBiPredicate2);
        return new OrFailableBiPredicate(FailableBiPredicate, FailableBiPredicate2);
    }

    public static boolean orTest(FailableBiPredicate FailableBiPredicate, FailableBiPredicate FailableBiPredicate2, Object obj, Object obj2) throws Throwable {
        // The second predicate runs only when the first returns false; if the first returns true
        // the second is never called.
        return FailableBiPredicate.test(obj, obj2) || FailableBiPredicate2.test(obj, obj2);
    }

    public static boolean alwaysFalse(Object obj, Object obj2) {
        return false;
    }

    public static boolean alwaysTrue(Object obj, Object obj2) {
        return true;
    }
}
