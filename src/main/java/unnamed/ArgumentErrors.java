/*
 * Builds an IllegalArgumentException message by joining prefix, first, value and second with no
 * separators, then throws it.
 */
package unnamed;

public final class ArgumentErrors {
   public static void throwWithDetails(String prefix, int first, Object value, int second) {
      // For example, prefix "x", 1, "y", 2 gives the message "x1y2".
      String message = new StringBuilder(prefix).append(first).append(value).append(second).toString();
      throw new IllegalArgumentException(message);
   }
}
