package unnamed;

import android.text.TextUtils;

import java.util.HashMap;

/**
 * One broker's configuration: the broker's route settings (order and deal pages); the CSS module
 * calls it ModuleAppConfig. A broker module registers its own through TradeModuleManager.
 */
public class OrderPageConfig {

    /**
     * Keyed by the broker key as given.
     */
    public static HashMap instanceCache = new HashMap();

    /**
     * Empty keys are ignored; an existing entry under the same key is replaced.
     */
    public static synchronized void register(String brokerKey, OrderPageConfig config) {
        if (!TextUtils.isEmpty(brokerKey)) {
            instanceCache.put(brokerKey, config);
        }
    }

    /** Today's orders of all markets and order types are asked for in one request and split here. */
    public boolean mergeMarketType;

    /**
     * The current trade account's config; a broker that registered none gets a plain one, kept. The
     * key is upper-cased as TradeModuleManager registers it (the current key may be the broker key as
     * given, e.g. "market").
     */
    public static synchronized OrderPageConfig getInstance() {
        String key = BrokerAccountSession.getCurrentKey();
        key = key == null ? "" : key.toUpperCase();
        OrderPageConfig config = (OrderPageConfig) instanceCache.get(key);
        if (config == null) {
            config = new OrderPageConfig();
            instanceCache.put(key, config);
        }
        return config;
    }

    /** The history condition orders load more on pull-up (and their search box opens the stock search). */
    public boolean historyLoadMoreEnabled;
    /** The history condition orders are searched by the typed key among the rows (no market, type or status sent). */
    public boolean searchMode;
    /** The broker's history ends yesterday (the history condition orders' default span). */
    public boolean historyEndsYesterday;
    /** The order pages' date filter shows its confirm button (TradeChooseTimeHolder). */
    public boolean openChooseTime;

    /** The order lists load more on pull-up. */
    public boolean loadMoreEnabled;
    /** Today's orders are asked for page by page (pageSize a page). */
    public boolean pagingEnabled;
    public String pageSize;
    /** The condition-order filters are named as deal tabs (pending/filled) instead of trigger states. */
    public boolean showDealTabs;
    public boolean showDealTabsToday;
    public boolean showDealTabsHistory;
    public boolean showDealTabsCondition;
    /** A trailing-stop condition's text (%s: the trigger price and currency). */
    public String stopLossFormat = ResourceUtils.getString2(com.fennoto.module.tradeorder.R.string.btrade_tiaojiandanStopLoss);
    /** Today's orders of all markets and kinds are asked for, whatever the page's market. */
    public boolean ignoreMarketFilter;
    /** The today-order list's hint shows again whenever the header is built. */
    public boolean autoResetList;
    /** The order rows show their currency. */
    public boolean showCurrency;
    /** The order rows' menu has "activate". */
    public boolean showActivateMenu;
    /** Activation is refused for orders of BrokerTradeConfig.restrictedMarketCode in its restrictedOrderStatus (ActivateOrderHandler). */
    public boolean restrictActivation;
    /** History orders' prices cannot be changed from the list. */
    public boolean disableHistoryPriceAdjust;
    /** A history order's row opens its detail page. */
    public boolean openHistoryDetailOnClick;
    /** The history order list is shown unfiltered. */
    public boolean historyOrderEnabled;
    /** HK orders' prices can be changed quickly from the list (one price step). */
    public boolean hkFastModifyEnabled;
    /** The order lists can be searched by code or name. */
    public boolean searchEnabled;

    /** The broker's settings (as the order detail page reads them: the current account's). */
    public static OrderPageConfig getSettings() {
        return getInstance();
    }

    /** The order detail page's title bar: its title (the text setStatusBarDrawable shows). */
    public StatusBar statusBar = new StatusBar();

    public static class StatusBar {
        public String drawable = ResourceUtils.getString(com.fennoto.module.tradeorder.R.string.btrade_order_detail_title);
    }

    /** The order detail page's trade list: its column headers (the fourth for HK only; none here). */
    public HistoryOrder historyOrder = new HistoryOrder();

    public static class HistoryOrder {
        public Columns columns = new Columns();
    }

    public static class Columns {
        public String column1 = ResourceUtils.getString(com.fennoto.module.tradeorder.R.string.btrade_order_detail_col_qty_price);
        public String column2 = ResourceUtils.getString(com.fennoto.module.tradeorder.R.string.btrade_order_detail_col_amount);
        public String column3 = ResourceUtils.getString(com.fennoto.module.tradeorder.R.string.btrade_order_detail_col_time);
        public String column4 = "";
    }
}
