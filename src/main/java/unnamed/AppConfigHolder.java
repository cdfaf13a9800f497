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
    public static void register(String brokerKey, AppConfigHolder config) {
        if (!TextUtils.isEmpty(brokerKey)) {
            instanceCache.put(brokerKey, config);
        }
    }

    /** The broker's contact-us page's title. */
    public String contactUsTitle = ResourceUtils.getString2(com.fennoto.module.personalcenter.R.string.btrade_lianxi_women);

    /** The broker personal centre page's texts: its title and the logout confirmation. */
    public PersonalCenter personalCenter = new PersonalCenter();

    public static class PersonalCenter {
        public String title = ResourceUtils.getString2(com.fennoto.module.personalcenter.R.string.btrade_personal_center_title);
        public String dialogTitle = ResourceUtils.getString2(com.fennoto.module.personalcenter.R.string.btrade_personal_logout_title);
        public String dialogContent = ResourceUtils.getString2(com.fennoto.module.personalcenter.R.string.btrade_personal_logout_content);
    }

    /** The current trade account's configuration (a blank one when its module registered none). */
    public static AppConfigHolder getConfig() {
        Object config = instanceCache.get(AccountSession2.getCurrentKey());
        return config instanceof AppConfigHolder ? (AppConfigHolder) config : new AppConfigHolder();
    }
}
