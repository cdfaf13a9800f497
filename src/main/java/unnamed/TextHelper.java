package unnamed;

/** The text step that TextWrapDelegate hands its input to; its callers show no change made to it. */
public final class TextHelper {
    private TextHelper() {
    }

    public static String wrap(String text) {
        return text;
    }
}
