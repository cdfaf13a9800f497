package unnamed;

public class TextWrapper2 {

    /**
     * Returns whatever TextHelper.wrap produces for the input.
     */
    public String wrapText(String inputText) {

        String processedText = TextHelper.wrap(inputText);
        return processedText;
    }
}
