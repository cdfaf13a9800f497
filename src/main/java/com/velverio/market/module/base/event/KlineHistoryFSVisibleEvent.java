package com.velverio.market.module.base.event;

import com.evdevan.comm.service.reportService.stockdata.KLine_Unit;

/**
 * The K-line's history time-sharing panel is to be shown or closed; moveDay (-1 or +1) asks for
 * the day before or after the one shown, 0 for none.
 */
public class KlineHistoryFSVisibleEvent {
    private final boolean show;
    private final int moveDay;
    private KLine_Unit unit;
    private boolean anPanDate;

    public KlineHistoryFSVisibleEvent(boolean show) {
        this(show, 0);
    }

    public KlineHistoryFSVisibleEvent(boolean show, int moveDay) {
        this.show = show;
        this.moveDay = moveDay;
    }

    public boolean isShow() {
        return show;
    }

    public int getMoveDay() {
        return moveDay;
    }

    /** The K-line bar the panel shows, or null (the stock page's bottom bar then keeps its figures). */
    public KLine_Unit getUnit() {
        return unit;
    }

    /** Whether that bar is a dark-pool (grey market) day. */
    public boolean isAnPanDate() {
        return anPanDate;
    }
}
