package com.evdevan.comm.service.reportService.stockdata;

public class ItemSearchInfo {
    public String m_itemcode;
    public String m_name;
    /** The name in traditional Chinese. */
    public String m_name_cht;
    public String m_type;
    private String tmp;

    public String getTmp() {
        return tmp;
    }

    public void setTmp(String tmp) {
        this.tmp = tmp;
    }
}
