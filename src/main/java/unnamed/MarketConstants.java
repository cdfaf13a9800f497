/*
 * Holds per-broker market settings. A static cache maps a broker key to its MarketConstants;
 * register fills it, and getDefault returns the entry for BrokerAccountSession.getBroker(), making
 * and registering a new one when absent. The market and currency codes and the order-type lists
 * are static and shared by every broker. They are read from string resources once, when the class
 * loads. Only the Labels display names belong to an instance and are read as each instance is
 * built. register and getDefault synchronize on the class, so getDefault's lookup and insert
 * happen as one step.
 */
package unnamed;

import android.text.TextUtils;

import com.fennoto.module.tradecomm.R;

import java.util.HashMap;

/**
 * One broker's configuration: the broker's market settings. A broker module registers its own through
 * TradeModuleManager.
 */
public class MarketConstants {

    /**
     * Keyed by the broker key as given.
     */
    /** The concept list's block types: featured blocks (market 1) and concept blocks (market 2). */
    public static final String PRIMARY_MARKET = EmptyViewHelper.TYPE_1;
    /**
     * Both block-type values are taken from EmptyViewHelper's fields rather than defined here.
     */
    public static final String SECONDARY_MARKET = EmptyViewHelper.TYPE_2;
    /** The concept list's market param for US concept blocks (US stocks listed first). */
    public static final String US_MARKET_PARAM = EmptyViewHelper.marketUs;

    /**
     * A raw HashMap, so getDefault casts each value back to MarketConstants. The field is public
     * and non-final, so code writing to it directly skips register's empty-key check and the class
     * lock.
     */
    public static HashMap instanceCache = new HashMap();

    /**
     * Empty keys are ignored; an existing entry under the same key is replaced.
     */
    public static synchronized void register(String brokerKey, MarketConstants config) {
        if (!TextUtils.isEmpty(brokerKey)) {
            // The new entry only affects later lookups. Callers already holding the previous
            // instance from getDefault keep using it.
            instanceCache.put(brokerKey, config);
        }
    }

    /** The broker's other markets (market codes) and currencies (currency codes). */
    public static String sgCode = ResourceUtils.getString(R.string.mkc_sg_code);
    /**
     * Like every string in this block, this is read through ResourceUtils.getString once, at class
     * load, and stays as read then. The fields are static and non-final, so reassigning one
     * changes it for all brokers at once.
     */
    public static String myCode = ResourceUtils.getString(R.string.mkc_my_code);
    public static String primaryCode = ResourceUtils.getString(R.string.mkc_primary_code);
    public static String twCode = ResourceUtils.getString(R.string.mkc_tw_code);
    public static String jpCode = ResourceUtils.getString(R.string.mkc_jp_code);
    public static String krCode = ResourceUtils.getString(R.string.mkc_kr_code);
    public static String auCode = ResourceUtils.getString(R.string.mkc_au_code);
    public static String caCode = ResourceUtils.getString(R.string.mkc_ca_code);
    public static String ukCode = ResourceUtils.getString(R.string.mkc_uk_code);
    public static String euCode = ResourceUtils.getString(R.string.mkc_eu_code);
    public static String idCode = ResourceUtils.getString(R.string.mkc_id_code);
    public static String asiaCode = ResourceUtils.getString(R.string.mkc_asia_code);
    public static String miscCode = ResourceUtils.getString(R.string.mkc_misc_code);
    public static String otherCode = ResourceUtils.getString(R.string.mkc_other_code);
    public static String extraCurrency = ResourceUtils.getString(R.string.mkc_extra_currency);
    public static String fifthExtraCurrency = ResourceUtils.getString(R.string.mkc_fifth_extra_currency);
    public static String sixthExtraCurrency = ResourceUtils.getString(R.string.mkc_sixth_extra_currency);
    public static String sgMarket = ResourceUtils.getString(R.string.mkc_sg_market);
    public static String twMarket = ResourceUtils.getString(R.string.mkc_tw_market);
    public static String hkAlt = ResourceUtils.getString(R.string.mkc_hk_alt);
    public static String auMarket = ResourceUtils.getString(R.string.mkc_au_market);
    public static String jpMarket = ResourceUtils.getString(R.string.mkc_jp_market);
    public static String ukMarket = ResourceUtils.getString(R.string.mkc_uk_market);
    public static String deMarket = ResourceUtils.getString(R.string.mkc_de_market);
    public static String frMarket = ResourceUtils.getString(R.string.mkc_fr_market);
    public static String asMarket = ResourceUtils.getString(R.string.mkc_as_market);
    public static String caMarket = ResourceUtils.getString(R.string.mkc_ca_market);
    public static String krMarket = ResourceUtils.getString(R.string.mkc_kr_market);
    public static String myMarket = ResourceUtils.getString(R.string.mkc_my_market);
    public static String idMarket = ResourceUtils.getString(R.string.mkc_id_market);
    public static String thMarket = ResourceUtils.getString(R.string.mkc_th_market);
    public static String nzMarket = ResourceUtils.getString(R.string.mkc_nz_market);
    public static String otherMarket = ResourceUtils.getString(R.string.mkc_other_market);
    /**
     * Nothing in this class says which markets the numbered extra markets stand for; only their
     * string resources set their values.
     */
    public static String firstExtraMarket = ResourceUtils.getString(R.string.mkc_first_extra_market);
    public static String secondExtraMarket = ResourceUtils.getString(R.string.mkc_second_extra_market);
    public static String thirdExtraMarket = ResourceUtils.getString(R.string.mkc_third_extra_market);
    public static String fourthExtraMarket = ResourceUtils.getString(R.string.mkc_fourth_extra_market);
    public static String fifthExtraMarket = ResourceUtils.getString(R.string.mkc_fifth_extra_market);
    public static String sixthExtraMarket = ResourceUtils.getString(R.string.mkc_sixth_extra_market);
    public static String greyMarket = ResourceUtils.getString(R.string.mkc_grey_market);

    /** The order types of each other market: the plain limit order. */
    public static String[] defaultTypes = {BrokerTradeConfig.tradeTypeXjp};
    /**
     * Each of these ten fields refers to the same array object as defaultTypes. Writing an element
     * through any one of them changes it for all eleven fields, while reassigning a field changes
     * only that field. The single element, BrokerTradeConfig.tradeTypeXjp, is read at class load.
     */
    public static String[] sgTypes = defaultTypes;
    public static String[] twTypes = defaultTypes;
    public static String[] hkAltTypes = defaultTypes;
    public static String[] auTypes = defaultTypes;
    public static String[] shSzbTypes = defaultTypes;
    public static String[] jpTypes = defaultTypes;
    public static String[] ukTypes = defaultTypes;
    public static String[] deTypes = defaultTypes;
    public static String[] frTypes = defaultTypes;
    public static String[] asTypes = defaultTypes;

    /** The display names of the markets and currencies above, read when a config is made. */
    public Labels labels = new Labels();

    /**
     * A Labels reads all of its strings when constructed, and each MarketConstants builds its own.
     * A config made later therefore reflects the resources at that time, unlike the static codes
     * fixed at class load.
     */
    public static class Labels {
        public String sgCodeLabel = ResourceUtils.getString(R.string.mkc_sg_code_label);
        public String myCodeLabel = ResourceUtils.getString(R.string.mkc_my_code_label);
        public String primaryCodeLabel = ResourceUtils.getString(R.string.mkc_primary_code_label);
        public String twCodeLabel = ResourceUtils.getString(R.string.mkc_tw_code_label);
        public String jpCodeLabel = ResourceUtils.getString(R.string.mkc_jp_code_label);
        public String krCodeLabel = ResourceUtils.getString(R.string.mkc_kr_code_label);
        public String auCodeLabel = ResourceUtils.getString(R.string.mkc_au_code_label);
        public String caCodeLabel = ResourceUtils.getString(R.string.mkc_ca_code_label);
        public String ukCodeLabel = ResourceUtils.getString(R.string.mkc_uk_code_label);
        public String euCodeLabel = ResourceUtils.getString(R.string.mkc_eu_code_label);
        public String idCodeLabel = ResourceUtils.getString(R.string.mkc_id_code_label);
        public String miscCodeLabel = ResourceUtils.getString(R.string.mkc_misc_code_label);
        public String otherCodeLabel = ResourceUtils.getString(R.string.mkc_other_code_label);
        public String extraCurrencyLabel = ResourceUtils.getString(R.string.mkc_extra_currency_label);
        public String fifthExtraCurrencyLabel = ResourceUtils.getString(R.string.mkc_fifth_extra_currency_label);
        public String sixthExtraCurrencyLabel = ResourceUtils.getString(R.string.mkc_sixth_extra_currency_label);
        public String sgMarketLabel = ResourceUtils.getString(R.string.mkc_sg_market_label);
        public String twMarketLabel = ResourceUtils.getString(R.string.mkc_tw_market_label);
        public String hkAltLabel = ResourceUtils.getString(R.string.mkc_hk_alt_label);
        public String auMarketLabel = ResourceUtils.getString(R.string.mkc_au_market_label);
        public String jpMarketLabel = ResourceUtils.getString(R.string.mkc_jp_market_label);
        public String ukMarketLabel = ResourceUtils.getString(R.string.mkc_uk_market_label);
        public String deMarketLabel = ResourceUtils.getString(R.string.mkc_de_market_label);
        public String frMarketLabel = ResourceUtils.getString(R.string.mkc_fr_market_label);
        public String asMarketLabel = ResourceUtils.getString(R.string.mkc_as_market_label);
        public String caMarketLabel = ResourceUtils.getString(R.string.mkc_ca_market_label);
        public String krMarketLabel = ResourceUtils.getString(R.string.mkc_kr_market_label);
        public String myMarketLabel = ResourceUtils.getString(R.string.mkc_my_market_label);
        public String idMarketLabel = ResourceUtils.getString(R.string.mkc_id_market_label);
        public String thMarketLabel = ResourceUtils.getString(R.string.mkc_th_market_label);
        public String nzMarketLabel = ResourceUtils.getString(R.string.mkc_nz_market_label);
        public String otherMarketLabel = ResourceUtils.getString(R.string.mkc_other_market_label);
        public String firstExtraMarketLabel = ResourceUtils.getString(R.string.mkc_first_extra_market_label);
        public String secondExtraMarketLabel = ResourceUtils.getString(R.string.mkc_second_extra_market_label);
        public String thirdExtraMarketLabel = ResourceUtils.getString(R.string.mkc_third_extra_market_label);
        public String fourthExtraMarketLabel = ResourceUtils.getString(R.string.mkc_fourth_extra_market_label);
        public String fifthExtraMarketLabel = ResourceUtils.getString(R.string.mkc_fifth_extra_market_label);
        public String sixthExtraMarketLabel = ResourceUtils.getString(R.string.mkc_sixth_extra_market_label);
        /**
         * These last four labels have no matching static code or market field in this class.
         */
        public String shaLabel = ResourceUtils.getString(R.string.mkc_sha_label);
        public String shbLabel = ResourceUtils.getString(R.string.mkc_shb_label);
        public String szaLabel = ResourceUtils.getString(R.string.mkc_sza_label);
        public String szbLabel = ResourceUtils.getString(R.string.mkc_szb_label);
    }

    /** The current broker's market settings (a new common one where its module registered none). */
    public static synchronized MarketConstants getDefault() {
        // The broker is read on every call. After the session's broker changes, the next call
        // returns that broker's config.
        String brokerKey = BrokerAccountSession.getBroker();
        // Any value stored in instanceCache directly that is not a MarketConstants makes this cast
        // throw ClassCastException.
        MarketConstants c = (MarketConstants) instanceCache.get(brokerKey);
        if (c == null) {
            c = new MarketConstants();
            // The new instance is cached only for a non-empty key. For a null or "" broker, get
            // finds nothing, register stores nothing, and every call builds and returns another
            // fresh instance.
            register(brokerKey, c);
        }
        // If a broker module registers its own config later, it replaces this cached default for
        // later calls only.
        return c;
    }
}
