package com.evdevan.comm.service.reportService.stockdata;

public class ItemSearchInfo {
    public String m_itemcode;
    public String m_name;
    public String m_type;
    /** HK items: traditional-Chinese name, board lot, currency and spread table. */
    public String m_name_cht;
    public long m_lLotSize;
    public String m_SzCurrencyCode;
    public String m_szSpreadTableCode;
    private String tmp;

    public String getTmp() {
        return tmp;
    }

    public void setTmp(String tmp) {
        this.tmp = tmp;
    }
}
