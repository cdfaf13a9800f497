package unnamed;

import android.text.TextUtils;

import java.util.HashMap;

/**
 * A broker's trade-tab configuration: the assets page's route, its header title and default
 * currencies, and the account's market flags. A broker's module registers its own (e.g. the CSS
 * module's AssetsModProvider) through TradeModuleManager; the first commit also calls this
 * LoginStateHolder.
 */
public class TradeConfig {

    /**
     * Keyed by the upper-cased broker key.
     */
    public static HashMap instanceCache = new HashMap();

    /** The trade tab's page after a log-in: the assets page (CommTradeAccountFragment). */
    public String assetsRoute = "/tradeAssets/AccountAssetsFragment";
    public String headerTitle;
    public String[] currencyCodeDefaults;
    public boolean multiMarket;
    /** The multi-market page starts on the assets overview (the trade session's query flag set). */
    public boolean enableAssetsQuery;
    /** The market a trade page shows when its arguments name none (Hong Kong, as the multi-market page starts). */
    public String defaultMarketType = "mkt_hk";
    /** The broker's notices (popups and the floating bar) are asked for on the trade pages. */
    public boolean enabled = true;
    public boolean hkMarket;
    public boolean aeMode;
    public boolean cnhEnabled;
    /** The route of the broker's IAssetsAllPresentProvider (the assets page's presenters). */
    public String providerPath;
    public boolean singleMarket;
    public int funcColumnCount = 4;
    public String totalCashTitleStyle;
    public boolean showShare;
    /** The account-info page shows its tips line. */
    public boolean showTips;
    public boolean showHoldingCount = true;
    public boolean customTodayOrderTitle;
    public boolean ignoreOtherMarketUpdate;
    public String headerSubtitle;
    public boolean defaultListExpanded;
    /** Asset requests within this many milliseconds are merged into one. */
    public long debounceTimeout = 300;
    public boolean allowAccountList;
    /** The assets page asks for the per-currency cash too (else an empty answer stands for it). */
    public boolean isNeedCurrency = true;
    /** The assets page asks for exchange rates (foreign-currency assets are converted). */
    public boolean isNeedForeignAsset = true;
    /** The rates asked for are the CNY and USD ones to HKD, rather than the server's whole list. */
    public boolean isUseDefaultExchangeRates;
    /** The assets overview asks for the broker's ad banners (else it shows none). */
    public boolean isLoggedIn;

    /**
     * The current trade account's config; a broker that registered none gets a plain one, kept
     * for later calls.
     */
    public static synchronized TradeConfig getInstance() {
        String key = BrokerAccountSession.getCurrentKey();
        key = key == null ? "" : key.toUpperCase();
        TradeConfig config = (TradeConfig) instanceCache.get(key);
        if (config == null) {
            config = new TradeConfig();
            instanceCache.put(key, config);
        }
        return config;
    }

    /**
     * The config a broker registered; a broker that registered none gets a plain one. No broker
     * key (the holdings settings page builds its presenter with "") means the current account's.
     */
    public static synchronized TradeConfig getConfig(String brokerKey) {
        if (TextUtils.isEmpty(brokerKey)) {
            return getInstance();
        }
        String key = brokerKey == null ? "" : brokerKey.toUpperCase();
        TradeConfig config = (TradeConfig) instanceCache.get(key);
        if (config == null) {
            config = new TradeConfig();
            instanceCache.put(key, config);
        }
        return config;
    }

    /** The current trade account's config (pages that name no broker). */
    public static TradeConfig getDefaultConfig() {
        return getInstance();
    }

    public static synchronized void register(String brokerKey, TradeConfig config) {
        if (!TextUtils.isEmpty(brokerKey)) {
            instanceCache.put(brokerKey.toUpperCase(), config);
        }
    }
}
