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

    /** Trigger prices are checked against live prices only where the market's live quotes are held. */
    public static boolean isHkTradeEnabled() {
        return com.evdevan.comm.service.base.MarketDataAuthorityControl.canUseSocketConnect("mkt_hk", com.evdevan.comm.base.BaseApplication.baseContext);
    }

    public static boolean isUsTradeEnabled() {
        return MarketAuthorityUtils.getUSMarketDataAuthorityStatus(false);
    }

    public static boolean isUsOptionTradeEnabled() {
        return MarketAuthorityUtils.getUSMarketDataAuthorityStatus(true);
    }

    public static boolean isChinaTradeEnabled() {
        return com.evdevan.comm.service.base.MarketDataAuthorityControl.canUseSocketConnect("mkt_zht", com.evdevan.comm.base.BaseApplication.baseContext);
    }

    /** Over-the-counter US items are quoted under the same US market-data right. */
    public static boolean isSpecialTypeQuoteEnabled() {
        return MarketAuthorityUtils.getUSMarketDataAuthorityStatus(false);
    }

    /**
     * The quote note under the assets page's list for a market ("mkt_hk", "mkt_usa", "mkt_zht",
     * else all markets); US quotes need no note while the user holds the US real-time right.
     */
    public static String getMarketTip(String marketType) {
        if ("mkt_hk".equals(marketType)) {
            return ResourceUtils.getString2(com.velverio.market.R.string.trade_overview_tip_hk);
        } else if ("mkt_usa".equals(marketType)) {
            return isUsQuoteEnabled() ? "" : ResourceUtils.getString2(com.velverio.market.R.string.trade_overview_tip_us);
        } else if ("mkt_zht".equals(marketType)) {
            return ResourceUtils.getString2(com.velverio.market.R.string.trade_overview_tip_cn);
        }
        return ResourceUtils.getString2(com.velverio.market.R.string.trade_overview_tip_all);
    }

    /**
     * Grey-market prices of the broker's own grey market are subscribed when its grey-market
     * trading is configured (both of DarkMarketConfigManager's C flags).
     */
    public static boolean isDarkPoolEnabled() {
        return DarkMarketConfigManager.getInstance().isCFlagsEnabled();
    }

    /**
     * Whether a position's price may be subscribed: US items need the US quote right
     * (over-the-counter items their own), other markets none; always when forced.
     */
    public static boolean isSubscribeAllowed(boolean force, String marketCode, String stockCode, String itemType) {
        if (force || !MarketCodeUtils.isUsMarket(marketCode)) {
            return true;
        }
        return specialItemType.equals(itemType) ? isSpecialTypeQuoteEnabled() : isUsQuoteEnabled();
    }

    /** A US option's own quotes come delayed: the user holds no real-time US option right. */
    public static boolean isOptionLinkStockDelayed() {
        return !com.evdevan.comm.service.base.MarketDataAuthorityControl.isRealTimeUSOption();
    }

    /**
     * The order page's price types that follow the market (latest, bid one, ask one) need the
     * market's live quotes: HK and China their socket right, US items the US quote right.
     */
    public static boolean isPriceTypeUnlocked(String marketCode, String itemType) {
        if (MarketCodeUtils.isHongKongMarket(marketCode)) {
            return isHkTradeEnabled();
        }
        if (MarketCodeUtils.isUsMarket(marketCode)) {
            return isSubscribeAllowed(false, marketCode, "", itemType);
        }
        if (MarketCodeUtils.isMainChinaMarket(marketCode)) {
            return isChinaTradeEnabled();
        }
        return true;
    }

    /** A US option's price is filled in only with the real-time US option right. */
    public static boolean isOptionPriceAvailable() {
        return !isOptionLinkStockDelayed();
    }

    /** The US pre/post-market (preset) prices fill the order price only with the US quote right. */
    public static boolean isPresetPriceEnabled() {
        return isUsQuoteEnabled();
    }

    /**
     * Written (stood nowhere): the order page asks for the user's quote rights again when it has no
     * live quotes (the quote service packages query, StockServiceProxy's cancelRequest).
     */
    public static void requestRealtimeAccess() {
        StockServiceProxy.getInstance().cancelRequest(null);
    }
}
