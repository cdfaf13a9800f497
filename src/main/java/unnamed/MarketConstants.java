package unnamed;

import android.text.TextUtils;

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
    public static final String SECONDARY_MARKET = EmptyViewHelper.TYPE_2;
    /** The concept list's market param for US concept blocks (US stocks listed first). */
    public static final String US_MARKET_PARAM = EmptyViewHelper.marketUs;

    public static HashMap instanceCache = new HashMap();

    /**
     * Empty keys are ignored; an existing entry under the same key is replaced.
     */
    public static void register(String brokerKey, MarketConstants config) {
        if (!TextUtils.isEmpty(brokerKey)) {
            instanceCache.put(brokerKey, config);
        }
    }
}
