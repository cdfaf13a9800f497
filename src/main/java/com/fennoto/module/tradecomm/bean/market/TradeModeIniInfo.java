package com.fennoto.module.tradecomm.bean.market;

import java.util.ArrayList;

/**
 * The trade mode settings of the logged-in account (kept on its TradeUserSession): the broker's
 * trade servers and the max-buy setting from its TradeMode.ini.
 */
public class TradeModeIniInfo {
    public ArrayList<TradeServerInfo> serverInfo = new ArrayList<>();
    public MaxBuyConfig maxBuyConfig;

    /** Max-buy for auction and market orders: Open "1" turns it on; Interval is its refresh time. */
    public static class MaxBuyConfig {
        public String Open;
        public String Interval;
    }
}
