/*
 * Request bean for one index's constituent list. The constructor stores the sort and paging ints
 * and then builds stext, which writes the code, all four ints and the language.
 */
package com.velverio.market.service.stockSocket.request;

import com.velverio.market.service.stockSocket.config.RDSPkgTypeMethods;

/**
 * 指数成分股
 */
public class RequestIndexConstituentStocks extends BaseRDSRequestBean {

    public int sortid;
    public int sortfield;
    public int start;
    public int count;

    /**
     * The argument is a pkgtype name; every int is written, so a 0 goes out as 0 and is never
     * dropped.
     */
    @Override
    public void setStext(String funName) {
        setLang();
        StringBuilder sb = new StringBuilder("RDS.do?pkgtype=").append(funName);
        sb.append("&code=").append(stockCode);
        sb.append("&sortid=").append(sortid);
        sb.append("&sortfield=").append(sortfield);
        sb.append("&start=").append(start);
        sb.append("&count=").append(count);
        sb.append("&lang=").append(lang);
        stext = sb.toString();
    }

    public RequestIndexConstituentStocks(String code, String verify, int sortid, int sortfield, int start, int count) {
        super(code, verify);
        this.sortid = sortid;
        this.sortfield = sortfield;
        this.start = start;
        this.count = count;
        // Runs after the fields are set. Example: sortid 1, sortfield 2, start 0, count 20 give
        // ...&sortid=1&sortfield=2&start=0&count=20&lang=<current>.
        setStext(RDSPkgTypeMethods.RDS_METHOD_IndexConstituentStocks);
    }
}
