/*
 * Null or zero-length counts as empty, but whitespace-only text does not.
 */
package unnamed;

/**
 * Text checks.
 */
public final class TextUtil {
    private TextUtil() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
