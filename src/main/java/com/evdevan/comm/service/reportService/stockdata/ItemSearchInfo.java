package com.evdevan.comm.service.reportService.stockdata;

/** A stock found by the search; kept (Serializable) in the search history. */
public class ItemSearchInfo implements java.io.Serializable {
    public String m_itemcode;
    public String m_name;
    public String m_type;
    /** HK items: traditional-Chinese name, board lot, currency and spread table. */
    public String m_name_cht;
    public long m_lLotSize;
    public String m_SzCurrencyCode;
    public String m_szSpreadTableCode;
    private String tmp;
    /** A temporary (parallel-trading) counter: the reply's tmp is "1". */
    public boolean isTempCode;

    public String getTmp() {
        return tmp;
    }

    public void setTmp(String tmp) {
        this.tmp = tmp;
        this.isTempCode = "1".equals(tmp);
    }
}
