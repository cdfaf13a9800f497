package unnamed;

/**
 * Trade market codes: the primary market is Hong Kong.
 */
public final class MarketCodes {
    public static final String PRIMARY = "HK";

    private MarketCodes() {
    }
}
