package unnamed;

public class TextWrapper2 {

    /**
     * Returns whatever TextHelper.wrap produces for the input.
     */
    public String wrapText(String inputText) {

        return TextHelper.wrap(inputText);
    }
}
