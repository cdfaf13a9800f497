/*
 * Always throws a GeneralSecurityException carrying the given message and cause, so a call never
 * returns normally.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class SecurityExceptions {
  public static void throwGeneralSecurity(String message, Throwable cause)
      throws GeneralSecurityException {
    throw new GeneralSecurityException(message, cause);
  }
}
