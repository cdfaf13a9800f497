/*
 * Log-in callback that, after a successful log-in, shows the trade disclaimer and hands itself to
 * TradeLoginConfirmListener, which reads its context and code on confirm.
 */
package unnamed;

import android.content.Context;

import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IPersonalAndMessageRouter;

public class TradeDisclaimerLoginListener implements IPersonalAndMessageRouter.LoginListener {
    public final Context context;
    public final String code;

    public TradeDisclaimerLoginListener(Context context, String code) {
        this.context = context;
        this.code = code;
    }

    @Override
    public void login(boolean isLogin) {
        // A false result, such as a cancelled log-in, does nothing.
        if (isLogin) {
            BaseRouteService.showTradeDisclaimer(context, new TradeLoginConfirmListener(this));
        }
    }
}
