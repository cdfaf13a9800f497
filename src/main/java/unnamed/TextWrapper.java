/*
 * Message carrying one text string, exposed through getText.
 */
package unnamed;

public class TextWrapper extends BaseMessage {
    public String text;
    
    public TextWrapper(String text) {
        this.text = text;
    }
    
    public String getText() {
        return text;
    }
}
