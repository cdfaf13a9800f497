package unnamed;

import android.content.Context;

import com.evdevan.comm.moduleconfig.IBrokerAppConfigRouter;

/**
 * The US pre/post-market hours tips a broker's app settings offer (CSS_AppConfigProvider). In no
 * file of the first commit; written from its caller: the tips the trade module's pre-market
 * presenter shows (as the order page's US time label does); false when the trade module has none.
 */
public class UsProPostTipsHelper {

    public static boolean showUsProPostTimeTips(IBrokerAppConfigRouter router, Context context) {
        BaseProPostTradePresenter tips = TradePresenterFactory.createPreMarketPresenter(null);
        if (tips == null) {
            return false;
        }
        tips.showUSProPostTimeTips(context);
        return true;
    }
}
