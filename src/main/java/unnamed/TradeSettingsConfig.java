/*
 * Keeps one settings config per broker key, created on first request through
 * BaseTradeConfig.forBroker and cached in a static map under the upper-cased key. getInstance with
 * no argument uses the current broker. An empty key falls back to the session broker or to the
 * account broker, depending on MarketApplication.isTradeBook. Each config holds route paths,
 * feature flags and a Labels object whose texts are read from resources when the config is built.
 */
package unnamed;

import android.text.TextUtils;

import com.evdevan.comm.utils.AccountUtils;
import com.velverio.market.applaction.MarketApplication;
import com.fennoto.module.tradecomm.R;

import java.util.HashMap;

public class TradeSettingsConfig extends BaseTradeConfig {

    /**
     * Keys are always upper-cased on the way in, so "abc" and "ABC" share one entry.
     */
    public static HashMap<String, TradeSettingsConfig> instances = new HashMap<>();

    /**
     * Holds the config last returned by getInstance(String) and is overwritten on each call.
     */
    public static TradeSettingsConfig instance;

    public String settingsProviderPath = "/tradeSettings/SettingsModPresenterProvider";
    /**
     * OrderSettingPopup passes this path to RouterUtils.getProvider to reach the settings
     * provider.
     */
    public String commConfigPath = "/tradebase/CommSettingsAllConfigPath";

    public Labels labels = new Labels();

    public boolean lockedTradeEnabled = true;
    public boolean showMultiCurrency = true;

    /**
     * Synchronized on the class, the same lock the other static methods use.
     */
    public static synchronized TradeSettingsConfig getInstance() {
        return getInstance(BrokerAccountSession.getCurrentBrokerKey());
    }

    public static synchronized TradeSettingsConfig getInstance(String brokerKey) {
        String key = TextUtils.isEmpty(brokerKey) ?
                (MarketApplication.isTradeBook() ? BrokerAccountSession.getCurrentBrokerKey() : AccountUtils.getBrokerKey()) :
                brokerKey;

        instance = instances.get(key.toUpperCase());
        if (instance == null) {
            // Created only once per key; later calls return the cached object.
            TradeSettingsConfig config = BaseTradeConfig.forBroker(key).createSettingsConfig();
            instances.put(key.toUpperCase(), config);
            instance = config;
        }
        return instance;
    }

    /**
     * Stores under the upper-cased key, as getInstance looks it up. Null or empty keys are
     * ignored.
     */
    public static synchronized void putInstance(String key, TradeSettingsConfig config) {
        if (!TextUtils.isEmpty(key)) {
            instances.put(key.toUpperCase(), config);
        }
    }

    /**
     * Every field is read from resources when Labels is constructed, which happens when its config
     * is created, so a cached config keeps the texts from that moment.
     */
    public static class Labels {

        public String tradePasswordLabel = ResourceUtils.getString2(R.string.btrade_jiaoyimimaguanli);
        /** The multi-currency cash page's title. */
        public String multiCashStatusBar = ResourceUtils.getString2(R.string.btrade_multi_cash_title);
        /** The stock movements page's title. */
        public String stocksMoveStatusBar = ResourceUtils.getString2(R.string.btrade_gupiaowanglai);
        /** The H5 cash in/out page's title. */
        public String statusBarDrawable = ResourceUtils.getString2(R.string.btrade_cash_inout_title);
        public String logoutLabel = ResourceUtils.getString2(R.string.btrade_tuichudenglu);
        public String accountSecurityLabel = ResourceUtils.getString2(R.string.btrade_zhanghu_anquan);
        public String exitTradeLabel = ResourceUtils.getString2(R.string.btrade_tuichujiaoyi);
        public String exitConfirmLabel = ResourceUtils.getString2(R.string.btrade_shifou_tuichujiaoyi);
        public String bioProtocolLabel = ResourceUtils.getString2(R.string.btrade_shengwushibiexieyi);

        public String[] onlineTimeOptions = ResourceUtils.getStringArray2(R.array.comm_trade_settings_online_time);
        public String[] unlockTimeOptions = ResourceUtils.getStringArray2(R.array.comm_trade_settings_unlock_pwd_time);

        public String unlockDefaultLabel = ResourceUtils.getString2(R.string.comm_unlockTradeDefValue);

        public String multiCurrencyLabel = ResourceUtils.getString2(R.string.btrade_duobizhong);
        public String stockWelfareLabel = ResourceUtils.getString2(R.string.btrade_gupiaowanglai);
        public String deviceListLabel = ResourceUtils.getString2(R.string.btrade_shebeiliebiao);
        public String deviceInfoLabel = ResourceUtils.getString2(R.string.btrade_shebeixinxi);
        public String orderSettingLabel = ResourceUtils.getString2(R.string.btrade_xiadanshezhi);
        public String orderPresetLabel = ResourceUtils.getString2(R.string.btrade_dingdanyushe);
        public String deviceUnbindLabel = ResourceUtils.getString2(R.string.btrade_jiebangshebei);
        public String goldTransferLabel = ResourceUtils.getString2(R.string.btrade_in_and_out_gold);
        public String tradeRecordLabel = ResourceUtils.getString2(R.string.btrade_jiaogedan);

        /**
         * Off by default, like the two fingerprint flags below; a broker's config can set them.
         */
        public boolean unlockEnabled = false;

        /** The broker shows no fingerprint rows on the account settings pages. */
        public boolean fingerprintHidden = false;

        /** The broker turns fingerprint log-in off: a stored fingerprint setting is reset. */
        public boolean resetRequired = false;

    }
}
