/*
 * FailableIntPredicate whose test delegates to FailableIntPredicates.alwaysFalse, with and, negate
 * and or composed through FailableIntPredicates helpers.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableIntPredicate;

public final class IntPredicateAdapter implements FailableIntPredicate {
   @Override
   public FailableIntPredicate and(FailableIntPredicate other) {
      return FailableIntPredicates.and(this, other);
   }

   @Override
   public FailableIntPredicate negate() {
      return FailableIntPredicates.negate(this);
   }

   @Override
   public FailableIntPredicate or(FailableIntPredicate other) {
      return FailableIntPredicates.or(this, other);
   }

   @Override
   public final boolean test(int value) {
      return FailableIntPredicates.alwaysFalse(value);
   }
}
