package unnamed;

/**
 * Written (stood nowhere): posted by the order page's max buy/sell row when a ratio button or a
 * maximum is tapped; text is the quantity to fill in.
 */
public class QuantityFillEvent {

    public final String text;

    public QuantityFillEvent(String text) {
        this.text = text;
    }
}
