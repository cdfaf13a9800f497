/*
 * Always throws IllegalStateException; "index " and 3 give the message "index 3".
 */
package unnamed;

public final class IntIllegalStateHelper {
   public static void throwIllegalState(String str, int value) {
      StringBuilder sb = new StringBuilder(str);
      sb.append(value);
      throw new IllegalStateException(sb.toString());
   }
}
