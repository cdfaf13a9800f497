package unnamed;

/**
 * An image to share with a text beside it (the Weibo share of a web page: title, description
 * and address).
 */
public class ShareImageContent extends ShareImageParam {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
