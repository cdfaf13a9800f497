/*
 * Builds a recently listed stock ranking request under RDS_METHOD_SUBNEWSTOCKRANK. The constructor
 * assigns the five paging and sorting ints before calling setStext, because setStext reads those
 * fields; calling it first would encode every one of them as 0.
 */
package com.velverio.market.service.stockSocket.request;

import com.velverio.market.service.stockSocket.config.RDSPkgTypeMethods;

/**
 * 次新股排行
 */
public class RequestRDSSubnewStock extends BaseRDSRequestBean {

    public int filterflag;
    public int sortid;
    public int market;
    public int start;
    public int count;

    @Override
    public void setStext(String funName) {
        setLang();
        StringBuilder sb = new StringBuilder("RDS.do?pkgtype=").append(funName);
        sb.append("&code=").append(stockCode);
        sb.append("&filterflag=").append(filterflag);
        sb.append("&sortid=").append(sortid);
        sb.append("&market=").append(market);
        // start and count are sent exactly as given: start 20 and count 20, for example, yield
        // &start=20&count=20.
        sb.append("&start=").append(start);
        sb.append("&count=").append(count);
        sb.append("&lang=").append(lang);
        stext = sb.toString();
    }

    public RequestRDSSubnewStock(String code, String verify, int filterflag, int sortid, int market, int start, int count) {
        super(code, verify);
        this.filterflag = filterflag;
        this.sortid = sortid;
        this.market = market;
        this.start = start;
        this.count = count;
        setStext(RDSPkgTypeMethods.RDS_METHOD_SUBNEWSTOCKRANK);
    }
}
