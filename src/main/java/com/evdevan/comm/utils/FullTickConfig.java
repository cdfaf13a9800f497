package com.evdevan.comm.utils;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.utils.shareprefe.JYB_User;

/**
 * Whether the HK full-tick (all price levels) quotes are on for the user.
 */
public class FullTickConfig {
    public static boolean isFullTick() {
        return JYB_User.isFullTickPt(BaseApplication.baseContext);
    }

    /** Sell and buy volume totals of the open stock's full ticks (reset when its page closes). */
    public static float sellTotalVol;
    public static float buyTotalVol;
}
