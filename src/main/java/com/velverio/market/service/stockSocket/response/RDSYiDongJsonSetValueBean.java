package com.velverio.market.service.stockSocket.response;

/**
 * One move type's setting in the radar settings the market socket sends (RDSYiDongJsonSetResponse):
 * shown (enable 1) or not, its threshold (value) and the range a threshold may take (low to high,
 * both included).
 */
public class RDSYiDongJsonSetValueBean {
    public int enable;
    /** the threshold as sent (a whole number, a percentage for rapid rise/fall) */
    public Number value;
    public float low;
    public float high;
}
