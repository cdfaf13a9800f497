/*
 * Pairs two FailableDoublePredicate instances, fixed at construction, and answers test by passing
 * both, with the value, to FailableDoublePredicates.testAnd, so the result and any Throwable come
 * from that helper. The and, negate and or methods wrap this object through the same helper class
 * and leave the stored pair untouched.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableDoublePredicate;

public final class DoublePredicateWrapper implements FailableDoublePredicate {
   public final FailableDoublePredicate first;

   public final FailableDoublePredicate second;

   public DoublePredicateWrapper(FailableDoublePredicate first, FailableDoublePredicate second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public FailableDoublePredicate and(FailableDoublePredicate other) {
      return FailableDoublePredicates.and(this, other);
   }

   @Override
   public FailableDoublePredicate negate() {
      return FailableDoublePredicates.negate(this);
   }
   

   @Override
   public FailableDoublePredicate or(FailableDoublePredicate other) {
      return FailableDoublePredicates.or(this, other);
   }

   @Override
   public final boolean test(double value) throws Throwable {
      return FailableDoublePredicates.testAnd(first, second, value);
   }
}
