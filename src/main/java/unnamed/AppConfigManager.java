package unnamed;

import android.text.TextUtils;

import java.util.HashMap;

/**
 * One broker's configuration: the broker's trade parameters (log-in, fingerprint and password pages). A broker module registers its own through
 * TradeModuleManager.
 */
public class AppConfigManager {

    /**
     * Keyed by the broker key as given.
     */
    public static HashMap instanceCache = new HashMap();

    /**
     * Empty keys are ignored; an existing entry under the same key is replaced.
     */
    public static void register(String brokerKey, AppConfigManager config) {
        if (!TextUtils.isEmpty(brokerKey)) {
            instanceCache.put(brokerKey, config);
        }
    }
}
