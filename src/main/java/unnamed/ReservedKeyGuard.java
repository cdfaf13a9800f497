/*
 * Always throws a SecurityException naming the argument as a reserved keyset key.
 */
package unnamed;

public final class ReservedKeyGuard {
   public static void rejectReservedKey(Object argument) {
      throw new SecurityException(argument + " is a reserved key for the encryption keyset.");
   }
}
