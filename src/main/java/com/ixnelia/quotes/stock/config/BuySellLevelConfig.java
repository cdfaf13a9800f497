package com.ixnelia.quotes.stock.config;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.utils.shareprefe.JPreferences;

/**
 * The order book's depth settings: how many bid/ask levels a market's book shows (the choice the
 * level pop-up stores: "flag_prefer_pl_hk" for HK, "flag_prefer_teletext_pl_hk" for the teletext
 * page, "flag_prefer_pl_a" for A-shares), and the grey-market (anpan) flag of the stock on show,
 * which the quote pages set from the report's grey value (1 while the grey-market session runs).
 */
public class BuySellLevelConfig {

    /** The depth the book's lists are filled to; a book of this size offers the "view all" row. */
    public static final int defaultLevel = 40;

    private static final BuySellLevelConfig INSTANCE = new BuySellLevelConfig();

    private int anPan;

    public static BuySellLevelConfig getInstance() {
        return INSTANCE;
    }

    public void setAnPan(int grey) {
        anPan = grey;
    }

    /** Whether the stock on show trades in the grey market now (the code is not looked at: one flag for the page). */
    public boolean isAnPan(String code) {
        return anPan == 1;
    }

    /** Whether the grey-market book on show comes from the quote (RDS) server. */
    public boolean isTrueRDSAnPan() {
        return anPan == 1;
    }

    public static int Level_HK() {
        return JPreferences.getInstance(BaseApplication.baseContext).getInt("flag_prefer_pl_hk", 10);
    }

    public static int Level_HK_Telet() {
        return JPreferences.getInstance(BaseApplication.baseContext).getInt("flag_prefer_teletext_pl_hk", 5);
    }

    /** Market type 11 offers one or five levels: the HK choice, at most five. */
    public static int Level_HKF() {
        return Math.min(Level_HK(), 5);
    }

    /** A grey-market book offers one, five or ten levels: the HK choice, at most ten. */
    public static int Level_HKF_AnPan() {
        return Math.min(Level_HK(), 10);
    }

    public static int Level_HS() {
        return JPreferences.getInstance(BaseApplication.baseContext).getInt("flag_prefer_pl_a", 5);
    }

    /** US books show the best bid and ask (the level button is hidden for them). */
    public static int Level_US() {
        return 1;
    }
}
