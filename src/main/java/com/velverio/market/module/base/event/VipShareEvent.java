package com.velverio.market.module.base.event;

/**
 * A VIP trial was shared: type 0 grants time (time: the uses added), type 1 only closes the tip.
 */
public class VipShareEvent {
    private final int type;
    private final boolean share;
    private final int time;

    public VipShareEvent(int type, boolean share, int time) {
        this.type = type;
        this.share = share;
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public boolean isShare() {
        return share;
    }

    public int getTime() {
        return time;
    }
}
