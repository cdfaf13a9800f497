/*
 * An androidx Predicate that accepts a ComponentName whose package name equals the stored string;
 * and, negate and or wrap it through PredicateUtils.
 */
package unnamed;

import android.content.ComponentName;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class ComponentPackagePredicate implements Predicate {
   public final String componentName;

   @Override
   public Predicate and(Predicate predicate) {
      return PredicateUtils.and(this, predicate);
   }

   @Override
   public Predicate negate() {
      return PredicateUtils.negate(this);
   }

   @Override
   public Predicate or(Predicate predicate) {
      return PredicateUtils.or(this, predicate);
   }

   public ComponentPackagePredicate(String componentName) {
      this.componentName = componentName;
   }

   @Override
   public final boolean test(Object componentName) {
      // The argument is cast to ComponentName, so any other type throws ClassCastException, and a
      // null argument throws NullPointerException on getPackageName.
      return this.componentName.equals(((ComponentName)componentName).getPackageName());
   }
}
