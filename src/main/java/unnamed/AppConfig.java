package unnamed;

import com.velverio.market.service.payService.response.ResponsePricesPayConfig;

import java.util.HashMap;

/**
 * App-wide display settings the screens read: the skin, the US market pay configs and the
 * news channel mode.
 */
public class AppConfig {

    /** Night skin on; SkinUtils keeps it equal to MarketTabConfig.isNightSkin. */
    public static boolean isNightSkin = false;
    /** Same flag as isNightSkin, under the name some screens use. */
    public static boolean isNightMode = false;

    /** US market pay configs by type (the map HomeService fills). */
    public static HashMap<Integer, ResponsePricesPayConfig.DataBean> payConfigs = MarketTabConfig.usPayConfigs;

    /** Whether the market index card shows the free/buy picture. */
    public static boolean showFreeOrBuyPicture = true;

    /** 0: the home news list follows the user's channels; other values: the suggested news. */
    public static int newsChannelMode = 0;

    /** A web page whose address contains this closes the web screen on back. */
    public static final String FINISH_URL_KEY = "finish";

    /** A broker's trade settings, keyed by the broker key as given. */
    public static HashMap<String, AppConfig> instanceCache = new HashMap<>();

    /** Empty keys are ignored; an existing entry under the same key is replaced. */
    public static synchronized void register(String brokerKey, AppConfig config) {
        if (!android.text.TextUtils.isEmpty(brokerKey)) {
            instanceCache.put(brokerKey, config);
        }
    }

    /** Sets both skin flags. */
    public static void setNightSkin(boolean night) {
        isNightSkin = night;
        isNightMode = night;
    }

    /** Fills pushed by the trade server are shown over the trade pages (HeartbeatService). */
    public boolean tradeNotifyEnabled = true;

    /** The current broker's trade settings (a default one when its module registered none). */
    public static synchronized AppConfig getInstance() {
        String key = BrokerAccountSession.getCurrentKey();
        AppConfig config = instanceCache.get(key == null ? "" : key);
        if (config == null) {
            config = new AppConfig();
            instanceCache.put(key == null ? "" : key, config);
        }
        return config;
    }
}
