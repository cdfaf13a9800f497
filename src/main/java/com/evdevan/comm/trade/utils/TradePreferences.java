/*
 * Gives the trade code one shared settings store named "trade_preferences", built on the first
 * getInstance call and reused after; setDataVector saves lists through the base class's
 * setDataList.
 */
package com.evdevan.comm.trade.utils;

import android.content.Context;

import com.evdevan.comm.utils.shareprefe.BaseSharedPreferences;

import java.util.List;

/**
 * Trade settings kept on the device ("trade_preferences"), e.g. the brokers that support trading.
 */
public class TradePreferences extends BaseSharedPreferences {

    private static TradePreferences instance;

    private TradePreferences(Context context) {
        super(context, "trade_preferences");
    }

    /**
     * Only the first call's context builds the store; later calls ignore the context they pass.
     */
    public static synchronized TradePreferences getInstance(Context context) {
        if (instance == null) {
            instance = new TradePreferences(context);
        }
        return instance;
    }

    public <T> void setDataVector(String key, List<T> list) {
        setDataList(key, list);
    }
}
