package com.evdevan.comm.service.reportService.stockdata;

import java.io.Serializable;

/**
 * Static description of one security: code (with its market prefix), name, market type, previous
 * close and listing facts.
 */
public class ItemBaseInfo implements Serializable, Cloneable {
    public String anpanTrueStockCode;
    public long bbiTime;
    public float hkdcny;
    public int isFutuAnpan;
    public int m_bbi;
    public String m_itemcode;
    public int m_listingdate;
    public String m_name;
    public float m_prevclose;
    /** Last price, when the opener already knows it (0 when not). */
    public float m_zxj;
    public String m_type;
    public String spreadtype;
    public String status;
    public float zdf;

    public ItemBaseInfo() {
    }

    public ItemBaseInfo(String code, String name, String type) {
        this.m_itemcode = code;
        this.m_name = name;
        this.m_type = type;
    }

    /** A stock as a list row opens it: code, name, security type and change in percent. */
    public ItemBaseInfo(String code, String name, String type, double zdf) {
        this.m_itemcode = code;
        this.m_name = name;
        this.m_type = type;
        this.zdf = (float) zdf;
    }

    @Override
    public ItemBaseInfo clone() {
        try {
            return (ItemBaseInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
