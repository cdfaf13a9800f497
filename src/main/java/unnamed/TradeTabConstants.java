package unnamed;

/**
 * The trade tab's entries the flag popup routes to (stood nowhere in the first commit; written from the popup's
 * calls). Each pair goes to ResourceLinkRouter.handleHomeIconDefault as (resource type, key): the HK ("normal")
 * and US ("meigu") trade tabs' first page and the module opened there.
 */
public final class TradeTabConstants {
    public static final String NORMAL_INDEX_1 = "normal_index_1";
    public static final String MEIGU_INDEX_1 = "meigu_index_1";
    public static final String MODULE_NEW_STOCK_SUBSCRIPTION = "new_stock_subscription";
    public static final String MODULE_US_STOCK_SPECIAL = "us_stock_special";
    /** The popup's buy row shows when the market data is not bought online (the broker sells it). */
    public static final boolean STOCK_BUY_VISIBLE = true;

    private TradeTabConstants() {
    }
}
