package unnamed;

/**
 * Trade market codes: the primary market is Hong Kong.
 */
public final class MarketCodes {
    public static final String PRIMARY = "HK";
    public static final String marketHk = BrokerTradeConfig.marketHk;
    public static final String marketUsa = BrokerTradeConfig.marketUsa;
    public static final String marketHgt = BrokerTradeConfig.marketHgt;

    private MarketCodes() {
    }
}
