package unnamed;

/** A soft warning of an order check (e.g. the sellable quantity too low) for the order page. */
public class PriceWarningEvent {
    public final String message;
    public final boolean show;
    public final String title;

    public PriceWarningEvent(String message, boolean show, String title) {
        this.message = message;
        this.show = show;
        this.title = title;
    }
}
