package com.velverio.market.module.base.event;

/**
 * The K-line's history time-sharing panel is to be shown or closed; moveDay (-1 or +1) asks for
 * the day before or after the one shown, 0 for none.
 */
public class KlineHistoryFSVisibleEvent {
    private final boolean show;
    private final int moveDay;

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
}
