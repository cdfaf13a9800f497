package com.evdevan.comm.service.reportService.stockdata;

/**
 * A Hong Kong security from the local search table (SearchStockDBHelper.getHKStock).
 */
public class ItemSearchInfoHK extends ItemSearchInfo {
    /** The name in English (language 1) and in traditional Chinese. */
    public String m_szLang1Descrip;
    public String m_name_cht;
}
