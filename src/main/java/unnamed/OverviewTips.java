package unnamed;

/**
 * The assets overview's market note (the grey-market rules put a broker's prompt above it).
 */
public class OverviewTips {

    /** The quote note of all markets, as the overview shows them together. */
    public static String overviewText() {
        return MarketUtils3.getMarketTip("mkt_all");
    }
}
