package unnamed;

/**
 * Blank checks for ids and keys: null, empty or only whitespace counts as blank.
 */
public class StringUtil {

    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    public static boolean isNotBlank(String s) {
        return !isBlank(s);
    }
}
