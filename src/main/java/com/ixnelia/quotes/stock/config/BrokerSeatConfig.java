package com.ixnelia.quotes.stock.config;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.utils.shareprefe.JPreferences;

import unnamed.DarkMarketConfigManager;

/**
 * The broker-seat settings: whether the seats shown are the grey-market (anpan) brokers', which is
 * the case while a grey-market session is switched on.
 */
public class BrokerSeatConfig {

    private static final BrokerSeatConfig INSTANCE = new BrokerSeatConfig();

    public static BrokerSeatConfig getInstance() {
        return INSTANCE;
    }

    /** Whether broker numbers are grey-market brokers' (the code is not looked at: one switch for all). */
    public boolean isAnPan(String code) {
        return DarkMarketConfigManager.getInstance().isAnyDarkEnabled();
    }

    /**
     * Whether the active-seat highlight is switched on: the flag the light-seat settings page's
     * switch keeps (1 on, 0 off; on until the user turns it off).
     */
    public static boolean huoyue_xiwei_status() {
        return JPreferences.getInstance(BaseApplication.baseContext).getInt("huoyue_jingjixiwei_flage1", 1) == 1;
    }
}
