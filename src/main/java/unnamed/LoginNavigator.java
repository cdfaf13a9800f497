/*
 * Static helpers that send the user to a login screen and can run an action once the user is
 * logged in. The login and isLoggedIn methods branch on BaseApplication.isTradeBook(): when it is
 * true they use the verification-code login and the account login state; otherwise they open the
 * broker trade login and check the broker trade session. runIfLoggedIn and runAfterLogin check
 * only AccountUtils.isLogin, whatever isTradeBook returns. openSellingIfLoggedIn builds on
 * runAfterLogin.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.evdevan.comm.R;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IPersonalAndMessageRouter;
import com.evdevan.comm.trade.BaseTradeAgent;
import com.evdevan.comm.utils.AccountUtils;
import com.velverio.market.module.base.MarketActivityStartUtils;

public abstract class LoginNavigator {

    /**
     * Action passed to runIfLoggedIn and runAfterLogin; it runs at once when the user is already
     * logged in.
     */
    public interface LoggedInAction {
        void run();
    }

    /**
     * The activity, intent and flags are used only in the trade-book branch; the broker branch
     * ignores them.
     */
    public static void startLogin(Context context, Class activity, Intent intent, int flags) {
        if (BaseApplication.isTradeBook()) {
            BaseRouteService.VerificationCodeLoginActivityIntentMe(context, activity, intent, flags);
        } else {
            // The broker key is read from the broker_key string resource, and the trade login
            // opens with false and an empty string as its extra arguments.
            BaseTradeAgent.getLoginTradeActivity(context.getResources().getString(R.string.broker_key), context, false, "");
        }
    }


    /** startLoginWithListener, under the name the web page's callers use. */
    public static void startLogin(Context context, Class activity, Intent intent, int flags, IPersonalAndMessageRouter.LoginListener loginListener) {
        startLoginWithListener(context, activity, intent, flags, loginListener);
    }

    /**
     * Only the trade-book branch receives loginListener; the broker branch opens the trade login
     * without it, so the listener is not called on that path.
     */
    public static void startLoginWithListener(Context context, Class activity, Intent intent, int flags, IPersonalAndMessageRouter.LoginListener loginListener) {
        if (BaseApplication.isTradeBook()) {
            BaseRouteService.VerificationCodeLoginActivityIntentMe(context, activity, intent, flags, loginListener);
        } else {
            BaseTradeAgent.getLoginTradeActivity(context.getResources().getString(R.string.broker_key), context, false, "");
        }
    }

    /**
     * The trade-book branch uses BaseApplication.baseContext, so this needs no caller context.
     */
    public static boolean isLoggedIn() {
        if (!BaseApplication.isTradeBook()) {
            return BaseTradeAgent.isTradeAlive(AccountUtils.getBrokerKeyForTrade());
        } else return AccountUtils.isLogin(BaseApplication.baseContext);
    }

    /**
     * The login listener here is empty, so the action does not run after a login that succeeds;
     * the user has to trigger it again.
     */
    public static void runIfLoggedIn(Context context, LoggedInAction action) {
        if (AccountUtils.isLogin(context)) {
            action.run();
        } else {
            MarketActivityStartUtils.startVerificationCodeLoginActivity(context, 4, new IPersonalAndMessageRouter.LoginListener() {
                @Override
                public void login(boolean isLogin) {

                }
            });
        }
    }

    /**
     * Unlike runIfLoggedIn, this runs the action from the login callback, but only when that
     * callback reports success.
     */
    public static void runAfterLogin(final Context context, final LoggedInAction action) {
        if (AccountUtils.isLogin(context)) {
            action.run();
        } else {
            MarketActivityStartUtils.startVerificationCodeLoginActivity(context, 4, new IPersonalAndMessageRouter.LoginListener() {
                @Override
                public void login(boolean isLogin) {
                    // A cancelled or failed login drops the action.
                    if (isLogin) {
                        action.run();
                    }
                }
            });
        }
    }

    /**
     * The Flutter selling screen opens only after a confirmed login, with both flags passed
     * through unchanged.
     */
    public static void openSellingIfLoggedIn(final Context context, final boolean hasVirtualAccount, final boolean isLongTermFund) {
        runAfterLogin(context, new LoginNavigator.LoggedInAction() {
            @Override
            public void run() {
                BaseRouteService.gotoFlutterSellingActivity(context, hasVirtualAccount, isLongTermFund);
            }
        });
    }


}
