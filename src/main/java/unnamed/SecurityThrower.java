/*
 * Throws a SecurityException whose message is info followed by the object's string form, wrapping
 * the given cause.
 */
package unnamed;

/**
 * util method for throw security exception.
 */
public final class SecurityThrower {
    public static void throwSecurityException(String info, Object object, Throwable throwable) {

        StringBuilder sb = new StringBuilder(info);
        sb.append(object);
        throw new SecurityException(sb.toString(), throwable);
    }

}
