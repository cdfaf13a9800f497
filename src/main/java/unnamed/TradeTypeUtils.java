package unnamed;

/**
 * Broker rules for the trade settings store. The only broker module in the app (CSS) keeps its
 * settings in the plain store and takes log-in names as typed, so no broker is listed here.
 */
public class TradeTypeUtils {

    /** Whether this broker's settings go to the encrypted store. */
    public static boolean usesEncryptedPrefs(String account) {
        return false;
    }

    // Brokers whose log-in names are kept upper-cased, one rule each.

    public static boolean isFirstUpperCaseBroker(String account) {
        return false;
    }

    public static boolean isSecondUpperCaseBroker(String account) {
        return false;
    }

    public static boolean isThirdUpperCaseBroker(String account) {
        return false;
    }

    public static boolean isFourthUpperCaseBroker(String account) {
        return false;
    }

    public static boolean isFifthUpperCaseBroker(String account) {
        return false;
    }

    public static boolean isSixthUpperCaseBroker(String account) {
        return false;
    }
}
