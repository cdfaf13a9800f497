package unnamed;

/**
 * Posted when a trade page switches its market: the market's code, and the stock to show with it
 * (empty for none). The order page rebinds to them; the holdings presenter is told of the switch.
 */
public class MarketUpdateEvent {
    public String marketCode;
    public String stockCode;

    public MarketUpdateEvent(String marketCode, String stockCode) {
        this.marketCode = marketCode;
        this.stockCode = stockCode;
    }
}
