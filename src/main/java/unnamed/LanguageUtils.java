package unnamed;

/**
 * The trade module's language code ("chs", "cht" or "eng"), set by ChineseLocaleUtils from the
 * app's language type when a broker's trade module is initialised. The key is what
 * TradeModuleManager records per module to see a later language change.
 */
public class LanguageUtils {

    private static String language = "cht";

    public static void setLanguage(String lang) {
        language = lang;
    }

    public static String getLanguage() {
        return language;
    }

    public static String getLanguageKey() {
        return language;
    }

    public static final String SIMPLIFIED_CHINESE = "chs";
    public static final String TRADITIONAL_CHINESE = "cht";
    public static final String ENGLISH = "eng";
    /** English as the app's language setting names it. */
    public static final String ENGLISH_ALT_CODE = "en";
    /** The language whose users get the app's own text for the servers' Chinese messages. */
    public static String secondaryLanguage = "eng";

    public static String getCurrentLanguage() {
        return language;
    }

    /** The app's default trade language (traditional Chinese) is in use. */
    public static boolean isDefaultLanguage() {
        return TRADITIONAL_CHINESE.equals(language);
    }

    /** The trade pages have texts in the language in use (simplified, traditional Chinese, English). */
    public static boolean isSupported() {
        return SIMPLIFIED_CHINESE.equals(language) || TRADITIONAL_CHINESE.equals(language)
                || ENGLISH.equals(language);
    }
}
