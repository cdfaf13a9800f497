package unnamed;

import java.security.GeneralSecurityException;

public final class SecurityExceptionUtils {

    /**
     * Throws a GeneralSecurityException with an optional message.
     *
     * @param message the detail message (may be {@code null})
     * @throws GeneralSecurityException always
     */
    public static void fail(String message) throws GeneralSecurityException {
        // Always throws. The message may be null.
        throw new GeneralSecurityException(message);
    }
}
