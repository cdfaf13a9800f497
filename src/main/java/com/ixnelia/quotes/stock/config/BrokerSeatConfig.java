package com.ixnelia.quotes.stock.config;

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
}
