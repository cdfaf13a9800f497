/*
 * toDefaultDouble ignores its argument and returns 0.0 for every input, including null.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableToDoubleFunction;

public abstract class DefaultDoubles {
   static {
      FailableToDoubleFunction function = FailableToDoubleFunction.NOP;
   }

   public static double toDefaultDouble(Object item) {
      return 0.0;
   }
}
