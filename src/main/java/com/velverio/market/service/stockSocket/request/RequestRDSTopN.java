/*
 * Builds a TopN request under RDS_Method_TopN. Two constructors fill the same fields and both
 * finish with setStext, and only the second sets a flag. The optional values are the two time
 * strings and flag, each omitted when null, while market, buyorsell, top, start and count are
 * always written.
 */
package com.velverio.market.service.stockSocket.request;

import com.velverio.market.service.stockSocket.config.RDSPkgTypeMethods;

/**
 * TopN
 */
public class RequestRDSTopN extends BaseRDSRequestBean {

    public int market;
    public int buyorsell;
    public int top;
    public String starttime;
    public String endtime;
    public int start;
    public int count;
    /**
     * This is an Integer, not an int, so the first constructor can leave it null and then no flag
     * parameter is sent.
     */
    public Integer flag;

    @Override
    public void setStext(String funName) {
        setLang();
        StringBuilder sb = new StringBuilder("RDS.do?pkgtype=").append(funName);
        sb.append("&code=").append(stockCode);
        sb.append("&market=").append(market);
        sb.append("&buyorsell=").append(buyorsell);
        sb.append("&top=").append(top);
        // If starttime is null and endtime is set, only endtime is sent.
        if (starttime != null) sb.append("&starttime=").append(starttime);
        if (endtime != null) sb.append("&endtime=").append(endtime);
        sb.append("&start=").append(start);
        sb.append("&count=").append(count);
        if (flag != null) sb.append("&flag=").append(flag);
        sb.append("&lang=").append(lang);
        stext = sb.toString();
    }

    public RequestRDSTopN(String code, String verify, int market, int buyorsell, int top, String starttime, String endtime, int start, int count) {
        super(code, verify);
        this.market = market;
        this.buyorsell = buyorsell;
        this.top = top;
        this.starttime = starttime;
        this.endtime = endtime;
        this.start = start;
        this.count = count;
        setStext(RDSPkgTypeMethods.RDS_Method_TopN);
    }

    public RequestRDSTopN(String code, String verify, int market, int buyorsell, int top, int flag, String starttime, String endtime, int start, int count) {
        super(code, verify);
        this.market = market;
        this.buyorsell = buyorsell;
        this.top = top;
        // The int argument is boxed here, so with this constructor the flag is always sent, even
        // when it is 0.
        this.flag = flag;
        this.starttime = starttime;
        this.endtime = endtime;
        this.start = start;
        this.count = count;
        setStext(RDSPkgTypeMethods.RDS_Method_TopN);
    }
}
