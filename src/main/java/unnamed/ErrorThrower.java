/*
 * fail always throws IllegalStateException; its message joins message, first and second with no
 * separator, so fail("x=", 1, 2) gives "x=12".
 */
package unnamed;

public final class ErrorThrower {
   public static void fail(String message, Object first, Object second) {
      throw new IllegalStateException(new StringBuilder(message).append(first).append(second).toString());
   }
}
