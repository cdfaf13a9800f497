/*
 * Holds one pushed move in public fields that subscribers read directly. The six-argument
 * constructor fills the base figures, and the eight-argument one adds the trigger value and
 * previous close.
 */
package com.velverio.market.module.base.event;

/**
 * One pushed unusual market move of a stock.
 */
public class MarketYiDongPushDataEvent {
    public String code;
    /** Time as HHmmss. */
    public int time;
    /** Kind of move. */
    public int cID;
    /** Direction (in / out). */
    public int cInOutFlag;
    public float price;
    public long nShare;
    public double triggerValue;
    public float preClose;

    public MarketYiDongPushDataEvent(String code, int time, int cID, int cInOutFlag, float price, int nShare,
                                     double triggerValue, float preClose) {
        // The int share count is widened to long so that both constructors store nShare alike;
        // triggerValue and preClose stay zero unless the eight-argument constructor runs.
        this(code, time, cID, cInOutFlag, price, (long) nShare);
        this.triggerValue = triggerValue;
        this.preClose = preClose;
    }

    public MarketYiDongPushDataEvent(String code, int time, int cID, int cInOutFlag, float price, long nShare) {
        this.code = code;
        this.time = time;
        this.cID = cID;
        this.cInOutFlag = cInOutFlag;
        this.price = price;
        this.nShare = nShare;
    }
}
