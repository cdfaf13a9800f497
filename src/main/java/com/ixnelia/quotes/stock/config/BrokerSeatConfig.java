package com.ixnelia.quotes.stock.config;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.utils.shareprefe.JPreferences;


/**
 * The broker-seat settings: whether the seats shown are the grey-market (anpan) brokers', which is
 * the case while the stock on show is in its grey-market session.
 */
public class BrokerSeatConfig {

    private static final BrokerSeatConfig INSTANCE = new BrokerSeatConfig();

    public static BrokerSeatConfig getInstance() {
        return INSTANCE;
    }

    private int anPan;

    /** The grey value of the report on show (1 while its grey-market session runs), as the quote pages set it. */
    public void setAnPan(int grey) {
        anPan = grey;
    }

    /** Whether the stock on show trades in the grey market now (the code is not looked at: one flag for the page). */
    public boolean isAnPan(String code) {
        return anPan == 1;
    }

    /**
     * How the broker queue shows its seats: 0 code and name, 1 code only, 2 all brokers with the hot ones;
     * the choice the seat title row stores (code and name until one is made).
     */
    public static int BroketSeatStyle() {
        return JPreferences.getInstance(BaseApplication.baseContext).getInt("TELETEXT_WAITING_AREA_STYLE_STOCK_MIAN", 0);
    }

    /** The teletext page's seat style: the same stored choice (the title row stores one for both pages). */
    public static int BroketSeatStyle_DLS() {
        return BroketSeatStyle();
    }

    /**
     * Whether the active-seat highlight is switched on: the flag the light-seat settings page's
     * switch keeps (1 on, 0 off; on until the user turns it off).
     */
    public static boolean huoyue_xiwei_status() {
        return JPreferences.getInstance(BaseApplication.baseContext).getInt("huoyue_jingjixiwei_flage1", 1) == 1;
    }
}
