package com.evdevan.comm.trade.buyselldot;

import com.evdevan.comm.R;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.moduleconfig.IBTradeRouter;

import unnamed.ServiceLocator;

/**
 * The trade router's answers for the charts' buy/sell dots, asked for the app's broker: the dots
 * come from the account's orders, so they need the broker's trade logged in.
 */
public class BuySellDotRouteUtils {

    public static String getBrokerCode() {
        return BaseApplication.baseContext.getString(R.string.broker_key);
    }

    /** K-line buy/sell dots: the broker's trade is alive and supports them. */
    public static boolean isNeedBuySellDot() {
        IBTradeRouter router = ServiceLocator.getInstance().getService(IBTradeRouter.class);
        String broker = getBrokerCode();
        return router != null && router.isTradeAlive(broker, "")
                && router.isSupportSalePoint(BaseApplication.baseContext, broker);
    }

    /** Time-sharing buy/sell dots: the broker's trade is alive and supports them. */
    public static boolean isNeedTimeSharingSalePoint() {
        IBTradeRouter router = ServiceLocator.getInstance().getService(IBTradeRouter.class);
        String broker = getBrokerCode();
        return router != null && router.isTradeAlive(broker, "")
                && router.isSupportTimeSharingSalePoint(BaseApplication.baseContext, broker);
    }
}
