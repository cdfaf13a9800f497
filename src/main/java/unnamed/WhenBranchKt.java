/*
 * throwNoWhenBranch always throws Kotlin's NoWhenBranchMatchedException and never returns
 * normally.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class WhenBranchKt {
   public static void throwNoWhenBranch() {
      throw new NoWhenBranchMatchedException();
   }
}
