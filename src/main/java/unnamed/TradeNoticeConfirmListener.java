/*
 * Runs the confirm action of the floating notice dialog and reaches the notice through the click
 * listener's manager. It acts only if the trade router service exists. If the branch in cacheKey
 * is logged in and jumpType is 1, it opens the Eipo screen with the stock code when isJump is 1,
 * or with an empty code when isJump is 0. If the branch is not logged in, it opens the broker
 * login screen when isJump is 1. The extra and cancel buttons do nothing.
 */
package unnamed;

import android.view.View;

import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.moduleconfig.IBTradeRouter;

public class TradeNoticeConfirmListener implements NoticeDialog.NoticeCallback {
    public final TradeNoticeClickListener clickListener;
    public final View view;

    public TradeNoticeConfirmListener(TradeNoticeClickListener clickListener, View view) {
        this.clickListener = clickListener;
        this.view = view;
    }

    @Override
    public void comfirm() {
        IBTradeRouter tradeRouter = ServiceLocator.getInstance().getService(IBTradeRouter.class);
        if (tradeRouter != null) {
            //是否登录
            if (TradeUserSession.isUserLoggedIn(clickListener.manager.cacheKey, "")) {
                if (clickListener.manager.floatNotice.jumpType == 1) {
                    if (clickListener.manager.floatNotice.isJump == 1) {
                        //去Eipo
                        tradeRouter.startEipoActivity(view.getContext(), clickListener.manager.cacheKey, clickListener.manager.floatNotice.jumpStockCode);
                    } else if (clickListener.manager.floatNotice.isJump == 0) {
                        tradeRouter.startEipoActivity(view.getContext(), clickListener.manager.cacheKey, "");
                    }
                }
            }else{
                // Unlike the logged-in branch, this path does not check jumpType.
                if (clickListener.manager.floatNotice.isJump == 1) {
                    BaseRouteConfig.startBrokerChangeLoginActivity(clickListener.manager.cacheKey,true,false,clickListener.manager.floatNotice.jumpStockCode);
                }
            }

        }
    }

    @Override
    public void onExtraClick() {

    }

    @Override
    public void cancel() {

    }
}
