package unnamed;

/**
 * Written (stood nowhere): posted by the order panel's buy or sell button on the order page;
 * side is "buy" or "sell", and the page places the order on that side.
 */
public class BuySellEvent {

    public final String side;

    public BuySellEvent(String side) {
        this.side = side;
    }
}
