package unnamed;

/**
 * Market keys of the market pages besides the main ones (mkt_hk, mkt_hs, mkt_us).
 */
public final class MarketSubType {
    /** US blocks outside the main US market list (the US concept blocks). */
    public static final String US_OTHER_MARKET = EmptyViewHelper.marketUs;

    private MarketSubType() {
    }
}
