package unnamed;

import android.content.Context;

/**
 * Broker rules for the trade settings store, and the broker module's resources. The only broker
 * module in the app (CSS) keeps its settings in the plain store and takes log-in names as typed,
 * so no broker is listed here.
 */
public class TradeTypeUtils {

    /** A string array resource of the broker module. */
    public static String[] getStringArray(Context context, int resId) {
        return context.getResources().getStringArray(resId);
    }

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

    /** Whether the broker's requests carry the log-in user name rather than the account number. */
    public static boolean isUserNameLogin(String account) {
        return false;
    }
}
