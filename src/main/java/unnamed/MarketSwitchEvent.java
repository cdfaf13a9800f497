package unnamed;

/**
 * Posted when the assets overview or the multi-market page switches to another market (e.g.
 * "mkt_hk"); the market pages follow it.
 */
public class MarketSwitchEvent {
    public String marketType;

    public MarketSwitchEvent(String marketType) {
        this.marketType = marketType;
    }
}
