package com.evdevan.comm.service.reportService.stockdata;

public class OL_Unit implements Cloneable {
    public float m_avgPrice;
    public int m_date;
    public float m_hight;
    public float m_low;
    public float m_price;
    public int m_shares;
    public int m_time;
    /** Slot of the unit's minute in the day's sessions; units without one follow each other. */
    public int m_position;
    public double m_turnover;

    @Override
    public OL_Unit clone() {
        try {
            return (OL_Unit) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
