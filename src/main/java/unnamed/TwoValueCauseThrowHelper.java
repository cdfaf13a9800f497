/*
 * Throws a RuntimeException whose message is str followed by both values, with th as its cause.
 */
package unnamed;

public final class TwoValueCauseThrowHelper {
    public static void throwWithMessage(String str, Object obj, Object obj2, Throwable th) {
        throw new RuntimeException(new StringBuilder(str).append(obj).append(obj2).toString(), th);
    }
}
