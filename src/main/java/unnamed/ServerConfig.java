/*
 * Holds the trading server base URL and an optional override, resolved lazily from an environment
 * code read from TradeOrderConfig. getInstance creates the singleton on first call, without
 * synchronization. reset drops it, so the next getInstance builds a fresh object that reloads its
 * URLs. Static helpers prefix keys with E96 or E98.
 */
package unnamed;

import android.text.TextUtils;

public class ServerConfig {
    public static ServerConfig instance;
    public String baseUrl = null;
    public String overrideUrl;

    public static final  String prefix96 = "E96";
    public static final  String prefix98 = "E98";
    public static final  String Envionment5001 = "1";
    public static final  String Envionment5000 = "2";
    public static final  String Envionment5002 = "3";




    public static String getEnvironment() {
        return TradeOrderConfig.getDefaultInstance().defaultPriceType;
    }

    public static ServerConfig getInstance() {
        if(instance == null) {
            instance = new ServerConfig();
        }
        return instance;
    }

    public void reset(){
        instance=null;
    }

    public String getUrl() {
        // A non-null override wins even when it is empty; only null falls back to the base URL.
        if (overrideUrl == null) {
            return getBaseUrl();
        }
        return overrideUrl;
    }

    public String getBaseUrl() {
        if (this.baseUrl == null) {
            // Loads lazily. The unknown-environment branch sets "" rather than null, so it does
            // not trigger another load.
            loadUrls();
        }
        return this.baseUrl;
    }

    // Picks the base URL for the current environment; the override falls back to it when empty
    public void loadUrls() {
        if(getEnvironment().equals(Envionment5001)){
            setBaseUrl(BrokerTradeConfig.brokerEnv5001);
            // With the override still null, getUrl returns the base just set, so the override is
            // filled only when it was "" or the base is empty.
            if (TextUtils.isEmpty(getUrl())) {
                setOverrideUrl(BrokerTradeConfig.brokerEnv5001);
            }
        }else if(getEnvironment().equals(Envionment5000)){
            setBaseUrl(BrokerTradeConfig.brokerEnv5000);
            if (TextUtils.isEmpty(getUrl())) {
                setOverrideUrl(BrokerTradeConfig.brokerEnv5000);
            }

        }else if(getEnvironment().equals(Envionment5002)){
            setBaseUrl(BrokerTradeConfig.brokerEnv5002);
            if (TextUtils.isEmpty(getUrl())) {
                setOverrideUrl(BrokerTradeConfig.brokerEnv5002);
            }
        } else {
            // An unrecognized environment code leaves both URLs empty.
            setBaseUrl("");
            setOverrideUrl("");
        }
    }

    public void setOverrideUrl(String overrideUrl) {
        this.overrideUrl = overrideUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }


    /**
     * Example: prefix98("abc") returns "E98abc".
     */
    public static String prefix98(String key) {
        return prefix98 + key;
    }

    public static String prefix96(String key) {
        return prefix96 + key;
    }
}
