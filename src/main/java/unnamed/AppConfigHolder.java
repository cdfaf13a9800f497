package unnamed;

import android.text.TextUtils;

import java.util.HashMap;

/**
 * One broker's configuration: the broker's upstream (personal centre) settings. A broker module registers its own through
 * TradeModuleManager.
 */
public class AppConfigHolder {

    /**
     * Keyed by the broker key as given.
     */
    public static HashMap instanceCache = new HashMap();

    /**
     * Empty keys are ignored; an existing entry under the same key is replaced.
     */
    public static synchronized void register(String brokerKey, AppConfigHolder config) {
        if (!TextUtils.isEmpty(brokerKey)) {
            instanceCache.put(brokerKey, config);
        }
    }

    /** The contact page's title. */
    public String contactUsTitle = ResourceUtils.getString2(com.fennoto.module.personalcenter.R.string.btrade_lianxi_women);

    /** The broker push-message page's title. */
    public String pushMessageTitle = ResourceUtils.getString2(com.fennoto.module.personalcenter.R.string.personal_broker_push_message);

    /** The about page's title ("About" and the app's name, as the settings row reads: spaced in English). */
    public String statusBarDrawable = ResourceUtils.getString2(com.fennoto.module.personalcenter.R.string.base_about)
            + (com.evdevan.comm.moduleconfig.BaseConfig.isEn() ? " " : "")
            + ResourceUtils.getString2(com.fennoto.module.personalcenter.R.string.app_name);

    /** The privacy page's and the system-permission page's titles. */
    public String privacyGateTitle = ResourceUtils.getString2(com.fennoto.module.personalcenter.R.string.btrade_yinsi);
    public String systemManageTitle = ResourceUtils.getString2(com.fennoto.module.personalcenter.R.string.btrade_xitongquanxianguanli);
    /** The system-permission page's tip, and the words in it that link to the system settings. */
    public String permissionItemKey = ResourceUtils.getString2(com.fennoto.module.personalcenter.R.string.system_page_tip);
    public String settingMsg = ResourceUtils.getString2(com.fennoto.module.personalcenter.R.string.to_system_page);

    /** The personal centre's title and its logout dialog's texts. */
    public PersonalCenter personalCenter = new PersonalCenter();

    public static class PersonalCenter {
        public String title = ResourceUtils.getString2(com.fennoto.module.personalcenter.R.string.btrade_personal_center_title);
        public String dialogTitle = ResourceUtils.getString2(com.fennoto.module.personalcenter.R.string.btrade_personal_center_logout_title);
        public String dialogContent = ResourceUtils.getString2(com.fennoto.module.personalcenter.R.string.btrade_personal_center_logout_content);
    }

    /** The current trade account's config (as OrderPageConfig.getInstance); a broker that registered none gets a plain one, kept. */
    public static synchronized AppConfigHolder getConfig() {
        String key = BrokerAccountSession.getCurrentKey();
        key = key == null ? "" : key;
        AppConfigHolder config = (AppConfigHolder) instanceCache.get(key);
        if (config == null) {
            config = new AppConfigHolder();
            instanceCache.put(key, config);
        }
        return config;
    }
}
