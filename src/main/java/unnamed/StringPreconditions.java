/*
 * Argument checks that return the value when it passes and otherwise hand the message to a failure
 * helper.
 */
package unnamed;

public abstract class StringPreconditions {
   public static Object checkNotNull(Object value, String errorMessage) {
      if (value == null) {
         Preconditions.throwNullPointer(errorMessage);
      }

      return value;
   }

   public static String checkNotEmpty(String value, String errorMessage) {
      // Null and "" fail, but "  " passes.
      if (value != null && !value.isEmpty()) {
         return value;
      } else {
         ArgumentChecks.fail(errorMessage);
         return null;
      }
   }
}
