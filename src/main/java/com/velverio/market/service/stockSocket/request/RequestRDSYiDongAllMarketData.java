/*
 * Builds the market-wide move radar request under RDS_METHOD_YiDongAllMarketData with four ints,
 * all of them always sent. The base gets an empty code, and unlike most requests here no code
 * parameter is written.
 */
package com.velverio.market.service.stockSocket.request;

import com.velverio.market.service.stockSocket.config.RDSPkgTypeMethods;

/**
 * 异动雷达全市场
 */
public class RequestRDSYiDongAllMarketData extends BaseRDSRequestBean {

    public int market;
    public int sortid;
    public int sortfield;
    /**
     * querystr is an int, so it is sent as a number, and as 0 when unset.
     */
    public int querystr;

    @Override
    public void setStext(String funName) {
        setLang();
        StringBuilder sb = new StringBuilder("RDS.do?pkgtype=").append(funName);
        sb.append("&market=").append(market);
        sb.append("&sortid=").append(sortid);
        sb.append("&sortfield=").append(sortfield);
        sb.append("&querystr=").append(querystr);
        sb.append("&lang=").append(lang);
        stext = sb.toString();
    }

    public RequestRDSYiDongAllMarketData(int market, int sortid, int sortfield, int querystr, String verify) {
        super("", verify);
        this.market = market;
        this.sortid = sortid;
        this.sortfield = sortfield;
        this.querystr = querystr;
        setStext(RDSPkgTypeMethods.RDS_METHOD_YiDongAllMarketData);
    }
}
