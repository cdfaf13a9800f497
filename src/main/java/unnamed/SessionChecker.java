package unnamed;

import android.text.TextUtils;

/**
 * Checks of the trade account that a settings call is made for.
 */
public class SessionChecker {

    /** An account-scoped setting needs an account; a missing one is logged. */
    public static void checkAccount(String account) {
        if (TextUtils.isEmpty(account)) {
            AppLogger.error("交易账号为空");
        }
    }

    /** Sets up the broker's trade log-in state: its user session, logged out until a log-in. */
    public static void init(String accountMod) {
        if (TextUtils.isEmpty(accountMod)) {
            return;
        }
        TradeUserSession.getByBroker(accountMod);
    }
}
