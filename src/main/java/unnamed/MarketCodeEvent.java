package unnamed;

/**
 * Written (stood nowhere): posted by the order page's market and trade type row
 * (OrderTypeSelector.refresh) with the market shown; no subscriber in the first commit.
 */
public class MarketCodeEvent {

    public final String marketCode;

    public MarketCodeEvent(String marketCode) {
        this.marketCode = marketCode;
    }
}
