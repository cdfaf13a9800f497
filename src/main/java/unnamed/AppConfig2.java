package unnamed;

import android.text.TextUtils;

import java.util.HashMap;

/**
 * One broker's configuration: the broker's route settings (order and deal pages); the CSS module
 * calls it ModuleAppConfig. A broker module registers its own through TradeModuleManager.
 */
public class AppConfig2 {

    /**
     * Keyed by the broker key as given.
     */
    public static HashMap instanceCache = new HashMap();

    /**
     * Empty keys are ignored; an existing entry under the same key is replaced.
     */
    public static void register(String brokerKey, AppConfig2 config) {
        if (!TextUtils.isEmpty(brokerKey)) {
            instanceCache.put(brokerKey, config);
        }
    }

    /** Today's orders of all markets and order types are asked for in one request and split here. */
    public boolean mergeMarketType;

    /** The current trade account's config; a broker that registered none gets a plain one, kept. */
    public static synchronized AppConfig2 getInstance() {
        String key = AccountSession2.getCurrentKey();
        key = key == null ? "" : key;
        AppConfig2 config = (AppConfig2) instanceCache.get(key);
        if (config == null) {
            config = new AppConfig2();
            instanceCache.put(key, config);
        }
        return config;
    }
}
