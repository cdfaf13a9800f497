package unnamed;

import android.content.Context;

/**
 * The trade pages' way to the broker module's presenters (the first commit's
 * ITradeBasePresentProvider: preparePage is its launchTrade, createOperations its
 * createAccountPresenter). The providers of the first commit give no account presenter (common and
 * CSS alike), so createOperations gives none and the pages fall back to their own log-in.
 */
public class PresenterFactory2 {

    private static final PresenterFactory2 INSTANCE = new PresenterFactory2();

    public static PresenterFactory2 getInstance() {
        return INSTANCE;
    }

    /**
     * Readies the broker's trade connection for a page. The common provider binds the trade
     * heartbeat here (HeartbeatService), which is not in this build yet, so this only logs.
     */
    public void preparePage(Context context, String brokerKey, String page) {
        AppLogger.log("preparePage " + page + " " + brokerKey);
    }

    /** The broker's account presenter (session log-in and its checks); none in this build. */
    public static AccountOperations createOperations(String brokerKey, Object owner) {
        return null;
    }
}
