package com.evdevan.comm.service.reportService.stockdata;

/**
 * One block of a block ranking: its code, name and change ratio, and its leading stock.
 */
public class BlockProfile {
    public String m_code;
    public String m_name;
    public String m_chgRatio;
    public HeadItem m_headItem = new HeadItem();

    /** The block's leading stock. */
    public static class HeadItem {
        public String m_name;
        public float m_price;
        public float m_chgRatio;
    }
}
