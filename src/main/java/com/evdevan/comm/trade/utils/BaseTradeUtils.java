package com.evdevan.comm.trade.utils;

import android.content.Context;

/**
 * Trade-A session settings.
 */
public class BaseTradeUtils {

    /** Minutes a trade login stays alive when the broker set none. */
    private static final int DEFAULT_KEEP_LIVE_MINUTES = 30;

    /** Minutes the trade login of the broker stays alive ("trade_keep_live_time" + broker). */
    public static int getTradeKeepLiveTime(Context context, String brokerCode) {
        return TradePreferences.getInstance(context).getInt("trade_keep_live_time" + brokerCode, DEFAULT_KEEP_LIVE_MINUTES);
    }

    /** The broker of the last trade-A binding (the trade session's broker code). A guess from the name. */
    public static String getLastBindBrokerOrg() {
        return com.evdevan.comm.base.BaseApplication.TRADE_A_BROKER_CODE;
    }
}
