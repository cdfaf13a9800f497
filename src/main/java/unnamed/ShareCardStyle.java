package unnamed;

/**
 * The look of one card of the holdings share page: the page's background colour while the card
 * is shown (0 keeps the current background).
 */
public class ShareCardStyle {

    public int bgColor;
}
