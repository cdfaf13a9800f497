package unnamed;

import android.text.TextUtils;

import com.fennoto.module.tradecomm.R;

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

    /** Used for a broker that registered none. */
    private static AppConfigManager defaultConfig;

    /** The trade tab's log-in page. */
    public String loginRoute = "/loginmodule/AlphaTradeLoginFragment";
    /** The trade tab's fingerprint log-in page. */
    public String fingerprintRoute = "/loginmodule/AlphaTradeFingerprintLoginFragment";
    /** The trade log-in as a page of its own. */
    public String loginActivityPath = "/loginmodule/AlphaTradeLoginActivity";
    /** The log-in name and password kept for fingerprint log-in are stored encrypted. */
    public boolean shouldEncryptionValid = true;
    /** Whether the trade server's error messages are trimmed when an answer is read. */
    public boolean trimErrMsg = true;
    /** Logging out of the app also changes the user's token at the price server. */
    public boolean clearTokenOnLogout;
    public PromptConfig promptConfig = new PromptConfig();

    /** Texts of the fingerprint prompt. */
    public static class PromptConfig {
        public String title = ResourceUtils.getString2(R.string.btrade_fingerprint_prompt_title);
        public String negativeText = ResourceUtils.getString2(R.string.cancel);
    }

    /**
     * Empty keys are ignored; an existing entry under the same key is replaced.
     */
    public static void register(String brokerKey, AppConfigManager config) {
        if (!TextUtils.isEmpty(brokerKey)) {
            instanceCache.put(brokerKey, config);
        }
    }

    /** The broker's own configuration, or the common one when it registered none. */
    public static synchronized AppConfigManager getByOrg(String brokerKey) {
        AppConfigManager config = TextUtils.isEmpty(brokerKey) ? null : (AppConfigManager) instanceCache.get(brokerKey);
        if (config == null && !TextUtils.isEmpty(brokerKey)) {
            config = (AppConfigManager) instanceCache.get(brokerKey.toUpperCase());
        }
        return config != null ? config : getDefault();
    }

    /** The common configuration, kept for later calls. */
    public static synchronized AppConfigManager getDefault() {
        if (defaultConfig == null) {
            defaultConfig = new AppConfigManager();
        }
        return defaultConfig;
    }

    /** The current trade account's configuration. */
    public static AppConfigManager getInstance() {
        return getByOrg(AccountSession2.getCurrentKey());
    }
}
