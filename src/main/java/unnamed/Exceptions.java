/*
 * Throws a RuntimeException whose message is the method name followed directly by the reason.
 */
package unnamed;

public final class Exceptions {
    public static void fail(String method, Object reason) {
        throw new RuntimeException(new StringBuilder(method).append(reason).toString());
    }
}
