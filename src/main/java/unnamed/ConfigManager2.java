package unnamed;

import android.text.TextUtils;

import java.util.HashMap;

/**
 * One broker's configuration: the broker's staff-discount and corporate-action page settings. A broker module registers its own through
 * TradeModuleManager.
 */
public class ConfigManager2 {

    /**
     * Keyed by the broker key as given.
     */
    public static HashMap instanceCache = new HashMap();

    /** The trade function icons come from the newer icon API (/News/Notice/ConfigApp). */
    public boolean useNewTradeIconApi;
    /** The broker reports the log-in location itself; else the app sends it after a log-in. */
    public boolean reportLocation;
    /** The trade function icons are the app's built-in lists only; no icon request goes out. */
    public boolean localMode;

    /** The current broker's configuration, or common settings when it registered none. */
    public static synchronized ConfigManager2 getInstance() {
        String key = AccountSession2.getCurrentKey();
        ConfigManager2 config = key == null ? null : (ConfigManager2) instanceCache.get(key);
        if (config == null && key != null) {
            config = (ConfigManager2) instanceCache.get(key.toUpperCase());
        }
        if (config == null) {
            config = new ConfigManager2();
            instanceCache.put(key == null ? "" : key, config);
        }
        return config;
    }

    /**
     * Empty keys are ignored; an existing entry under the same key is replaced.
     */
    public static void register(String brokerKey, ConfigManager2 config) {
        if (!TextUtils.isEmpty(brokerKey)) {
            instanceCache.put(brokerKey, config);
        }
    }
}
