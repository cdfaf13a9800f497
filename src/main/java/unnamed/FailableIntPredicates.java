/*
 * Static logic behind int predicate combinators. and, or and negate wrap predicates in objects,
 * and testAnd, testOr and testNegated evaluate them with Java's short-circuit operators.
 */
package unnamed;

import java.util.Objects;

import org.apache.commons.lang3.function.FailableIntPredicate;

public abstract class FailableIntPredicates {
   static {
      // Forces initialization of FailableIntPredicate.
      FailableIntPredicate falsePredicate = FailableIntPredicate.FALSE;
   }

   /**
    * alwaysTrue and alwaysFalse ignore their argument, so they fit wherever an int predicate
    * method reference is expected.
    */
   public static boolean alwaysFalse(int i) {
      return false;
   }

   public static boolean alwaysTrue(int i) {
      return true;
   }

   /**
    * Only other is null-checked; predicate is stored as given.
    */
   public static FailableIntPredicate and(FailableIntPredicate predicate, FailableIntPredicate other) {
      Objects.requireNonNull(other);
      return new CombinedIntPredicate(predicate, other);
   }

   /**
    * other runs only if predicate returns true; for example, when predicate.test(5) is false,
    * other.test is never called.
    */
   public static boolean testAnd(FailableIntPredicate predicate, FailableIntPredicate other, int value) throws Throwable {
      return predicate.test(value) && other.test(value);
   }

   public static boolean testNegated(FailableIntPredicate predicate, int value) throws Throwable {
      return !predicate.test(value);
   }

   /**
    * other runs only if predicate returns false, so a true first result skips it and any exception
    * it could throw.
    */
   public static boolean testOr(FailableIntPredicate predicate, FailableIntPredicate other, int value) throws Throwable {
      return predicate.test(value) || other.test(value);
   }

   /**
    * Unlike and and or, nothing is null-checked before wrapping.
    */
   public static FailableIntPredicate negate(FailableIntPredicate predicate) {
      return new IntPredicateWrapper(predicate);
   }

   public static FailableIntPredicate or(FailableIntPredicate predicate, FailableIntPredicate other) {
      Objects.requireNonNull(other);
      return new CompositeIntPredicate(predicate, other);
   }
}
