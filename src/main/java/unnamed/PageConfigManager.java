package unnamed;

/**
 * The trade H5 business pages' settings (the first commit also calls a page's settings
 * H5BusinessContract.H5Config and TradeFunctionConfig.Presenter).
 */
public class PageConfigManager {

    /** One H5 business page: its title (the business name) and the flags read from its URL. */
    public static class PageConfig {
        public String pageTitle;
        /** Whether the flags below were already read from the page's URL. */
        public boolean paramsParsed;
        public boolean showTitle = true;
        public boolean showTitleBar;
        public boolean showBackButton = true;
        public boolean showCloseBtn = true;
        public boolean goBackEventToH5 = true;
        /** Whether the page logs in with a token from the trade server (else market-data log-in). */
        public boolean isUseCMSPVerify = true;
        /** The page's address as last loaded (kept for the view's getCurrentUrl). */
        public String currentUrl;
        /** A link ending in this closes the page (the business is done); none by default. */
        public String closeUrlSuffix;
        /** The page's verification-code requests go through the app's HTTP client (Huawei WebViews drop their cookies). */
        public boolean interceptVerifyCode;
        /** The texts of the dialogs that ask for the camera permission, and of the one that sends to the settings. */
        public String rationaleTitle = ResourceUtils.getString2(com.fennoto.module.tradefunction.R.string.btrade_h5_permission_title);
        public String rationaleMessage = ResourceUtils.getString2(com.fennoto.module.tradefunction.R.string.btrade_h5_permission_message);
        public String rationalePositiveText = ResourceUtils.getString2(com.fennoto.module.tradefunction.R.string.btrade_h5_permission_allow);
        public String rationaleNegativeText = ResourceUtils.getString2(com.fennoto.module.tradefunction.R.string.btrade_h5_permission_deny);
        public String settingTitle = ResourceUtils.getString2(com.fennoto.module.tradefunction.R.string.btrade_h5_permission_title);
        public String settingMessage = ResourceUtils.getString2(com.fennoto.module.tradefunction.R.string.btrade_h5_permission_setting);
        public String settingPositiveText = ResourceUtils.getString2(com.fennoto.module.tradefunction.R.string.btrade_h5_permission_go_setting);
    }

    private static final PageConfigManager INSTANCE = new PageConfigManager();

    /** Each H5 business's settings, by its menu type, made on first use. */
    private final java.util.HashMap<String, PageConfig> configs = new java.util.HashMap<>();

    public static PageConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * The settings of the H5 business of a menu type. A business has no title of its own here
     * ("--", which the page leaves out): the page shows the menu's title, else the web page's.
     */
    public synchronized PageConfig getConfig(String menuType) {
        String key = menuType == null ? "" : menuType;
        PageConfig config = configs.get(key);
        if (config == null) {
            config = new PageConfig();
            config.pageTitle = "--";
            configs.put(key, config);
        }
        return config;
    }
}
