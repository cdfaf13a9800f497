/*
 * Builds the 52-week new-high and new-low list query, paged by start and count.
 */
package com.velverio.market.service.stockSocket.request;

import com.velverio.market.service.stockSocket.config.RDSPkgTypeMethods;

/**
 * 52周新高新低
 */
public class RequestRDSNewWeek52List extends BaseRDSRequestBean {

    public int start;
    public int count;

    @Override
    public void setStext(String funName) {
        setLang();
        StringBuilder sb = new StringBuilder("RDS.do?pkgtype=").append(funName);
        sb.append("&code=").append(stockCode);
        sb.append("&start=").append(start);
        sb.append("&count=").append(count);
        sb.append("&lang=").append(lang);
        stext = sb.toString();
    }

    /**
     * Both numbers are ints, so both are always sent. With start 0 and count 20 the query holds
     * code, &start=0&count=20, then lang.
     */
    public RequestRDSNewWeek52List(String code, int start, int count, String verify) {
        super(code, verify);
        this.start = start;
        this.count = count;
        setStext(RDSPkgTypeMethods.RDS_METHOD_NewWeek52List);
    }
}
