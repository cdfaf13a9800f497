package com.evdevan.comm.service.reportService.stockdata;

import java.io.Serializable;

/**
 * One stock of a list (watch list, ranking, subject): code, name, market type and the latest
 * quote figures.
 */
public class StockInList implements Serializable, Cloneable {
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
    /** The market page the index is listed on (e.g. mkt_hk), where the list says it. */
    public String marketCode;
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
    /** A crypto row's quote server (CDS server type). */
    private int mCDSServerType;

    public StockInList(String headTitle) {
        this.headTitle = headTitle;
        this.isHeader = true;
    }

    // The watchlist's columns beyond the quote: US after-hours price and change, the change over
    // the year, 5 and 20 days (from those days' closes), the quote time, the user's remark, the
    // position flag, and the brief intraday chart (prices and time points).
    public float m_panhouPrice;
    public float m_panhouchg;
    public float m_panhouchgRatio;
    public float m_chgRatio_ytd;
    public float m_zs_ytd;
    public float m_chgRatio_5;
    public float m_zs_5;
    public float m_chgRatio_20;
    public float m_zs_20;
    public int m_time;
    public String mRemark;
    public boolean isNeedShowPositionFlag;
    public java.util.List<java.util.List<Double>> ol_list;
    public java.util.List<java.util.List<Integer>> ol_ts;
    public boolean isHasLoadSimpleOL;
    /** The code as shown in lists (e.g. an option's short code), when it differs from m_code. */
    public String m_code_show;
    /** The company has an upcoming event (earnings, dividend...). */
    public boolean hasCompanyEvent;

    /** Clears the stock's quote (no right to show it): prices, changes, volumes, ratios. */
    public void clearData(StockInList stock) {
        stock.m_price = 0;
        stock.m_chg = 0;
        stock.m_chgRatio = 0;
        stock.m_chgRatio_ytd = 0;
        stock.m_chgRatio_5 = 0;
        stock.m_chgRatio_20 = 0;
        stock.m_jk = 0;
        stock.m_zs = 0;
        stock.m_zg = 0;
        stock.m_zd = 0;
        stock.m_zf = 0;
        stock.m_hsl = 0;
        stock.m_syl = 0;
        stock.m_zxl = 0;
        stock.m_msje = 0;
        stock.m_cje = "";
        stock.m_cjl = "";
        stock.m_sz = "0";
        stock.m_msgs = "";
    }

    /** Clears a US stock's quote, pre/after-hours included (no US quote package). */
    public void clearDataUS(StockInList stock) {
        clearData(stock);
        stock.m_panhouPrice = 0;
        stock.m_panhouchg = 0;
        stock.m_panhouchgRatio = 0;
    }

    /** Clears the year-to-date change (an option has none). */
    public void cleanYtdChg(StockInList stock) {
        stock.m_chgRatio_ytd = 0;
        stock.m_zs_ytd = 0;
    }

    /** Clears a US OTC stock's quote (no real-time OTC package). */
    public void clearUSOTCData(StockInList stock) {
        clearDataUS(stock);
    }

    @Override
    public StockInList clone() {
        try {
            return (StockInList) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /** Copies the quote of {@code source} (a fresher answer for the same stock) into {@code target}. */
    public void cloneStockInfo(StockInList target, StockInList source) {
        target.m_name = source.m_name;
        target.m_type = source.m_type;
        target.m_price = source.m_price;
        target.m_chg = source.m_chg;
        target.m_chgRatio = source.m_chgRatio;
        target.m_zs = source.m_zs;
        target.m_jk = source.m_jk;
        target.m_zg = source.m_zg;
        target.m_zd = source.m_zd;
        target.m_zf = source.m_zf;
        target.m_cje = source.m_cje;
        target.m_cjl = source.m_cjl;
        target.m_hsl = source.m_hsl;
        target.m_syl = source.m_syl;
        target.m_sz = source.m_sz;
        target.m_lt = source.m_lt;
        target.m_msje = source.m_msje;
        target.m_msgs = source.m_msgs;
        target.m_zxl = source.m_zxl;
        target.m_bbi = source.m_bbi;
        target.halt = source.halt;
        target.m_time = source.m_time;
    }

    public StockInList(String code, String name) {
        this.m_code = code;
        this.m_name = name;
    }

    public int getmCDSServerType() {
        return mCDSServerType;
    }

    public void setmCDSServerType(int mCDSServerType) {
        this.mCDSServerType = mCDSServerType;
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

    public void setM_price(double price) {
        m_price = price;
    }

    public void setM_chg(double chg) {
        m_chg = chg;
    }

    public void setM_chgRatio(double chgRatio) {
        m_chgRatio = chgRatio;
    }
}
