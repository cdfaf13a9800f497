package unnamed;

/**
 * The trade H5 business pages' settings (the first commit also calls a page's settings
 * H5BusinessContract.H5Config and ConfigManager2.Presenter).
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
    }
}
