package unnamed;

/**
 * Instance wrapper that passes text to TextHelper.wrap and returns its result.
 */
public class TextWrapDelegate {

    public String wrapText(String inputText) {

        return TextHelper.wrap(inputText);
    }
}
