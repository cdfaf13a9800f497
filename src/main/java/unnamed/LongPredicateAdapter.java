package unnamed;

import org.apache.commons.lang3.function.FailableLongPredicate;

public final class LongPredicateAdapter implements FailableLongPredicate {
   @Override
   public FailableLongPredicate and(FailableLongPredicate predicate) {
      return FailableLongPredicates.and(this, predicate);
   }

   @Override
   public FailableLongPredicate negate() {
      return FailableLongPredicates.negate(this);
   }

   @Override
   public FailableLongPredicate or(FailableLongPredicate predicate) {
      return FailableLongPredicates.or(this, predicate);
   }

   @Override
   public final boolean test(long value) {
      // The result comes from FailableLongPredicates.alwaysFalse. and, or and negate wrap this
      // instance and build on the same test.
      return FailableLongPredicates.alwaysFalse(value);
   }
}
