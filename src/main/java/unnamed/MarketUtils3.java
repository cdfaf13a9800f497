package unnamed;

import com.velverio.market.module.portfolio.logic.MarketAuthorityUtils;

/**
 * Quote rights of the trade pages: US prices show only with the user's US market-data right.
 */
public class MarketUtils3 {

    /** RDS item type of US over-the-counter items, whose prices need their own right. */
    public static final String specialItemType = "OTC";

    public static boolean isUsQuoteEnabled() {
        return MarketAuthorityUtils.getUSMarketDataAuthorityStatus(false);
    }

    /** Over-the-counter US items are quoted under the same US market-data right. */
    public static boolean isSpecialTypeQuoteEnabled() {
        return MarketAuthorityUtils.getUSMarketDataAuthorityStatus(false);
    }
}
