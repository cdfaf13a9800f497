package com.evdevan.comm.service.reportService.stockdata;

import java.io.Serializable;

/**
 * One stock of a list (watch list, ranking, subject): code, name, market type and the latest
 * quote figures.
 */
public class StockInList implements Serializable {
    public int halt;
    public boolean isPosition;
    public boolean isStickTop;
    public boolean isUSOption;
    public String expirationtime;
    private int status = -1;
    private Boolean showAIH;
    public float m_avg_price;
    public int m_bbi;
    public double m_chg;
    public double m_chgRatio;
    public String m_cje;
    public String m_cjl;
    public String m_code;
    public int m_hgt;
    public float m_hsl;
    public float m_jk;
    public String m_lt;
    public String m_msgs;
    public float m_msje;
    public String m_name;
    public String m_org;
    public float m_prev_close_price;
    public double m_price;
    public float m_qty;
    public float m_qty_on_hold;
    public float m_qty_t1;
    public float m_qty_t2;
    public int m_sgt;
    public float m_syl;
    public String m_sz;
    public String m_type;
    public float m_zd;
    public float m_zf;
    public float m_zg;
    public float m_zs;
    public float m_zxl;
    public String option_expiration;

    public StockInList() {
    }

    // The watchlist's rows: the group type a stock is listed under, and the group title rows
    // (a header row carries only its title).
    public String mItemGroupType;
    public boolean isHeader;
    public String headTitle;

    public StockInList(String headTitle) {
        this.headTitle = headTitle;
        this.isHeader = true;
    }

    public StockInList(String code, String name) {
        this.m_code = code;
        this.m_name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Boolean getShowAIH() {
        return showAIH;
    }

    public void setShowAIH(Boolean showAIH) {
        this.showAIH = showAIH;
    }
}
