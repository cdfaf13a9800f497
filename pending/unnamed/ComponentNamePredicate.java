/*
 * Adapts a ComponentName check to a Predicate: test casts its argument to ComponentName and hands
 * it to IntentSanitizer.Builder, while and, negate and or build composites through PredicateUtils.
 */
package unnamed;

import android.content.ComponentName;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class ComponentNamePredicate implements Predicate {
   @Override
   public Predicate and(Predicate other) {
      return PredicateUtils.and(this, other);
   }

   @Override
   public Predicate negate() {
      return PredicateUtils.negate(this);
   }

   @Override
   public Predicate or(Predicate other) {
      return PredicateUtils.or(this, other);
   }

   @Override
   public final boolean test(Object o) {
      // An argument that is not a ComponentName makes this cast throw ClassCastException.
      return IntentSanitizer.Builder.a((ComponentName)o);
   }
}
