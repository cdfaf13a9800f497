/*
 * Builds a market ranking query whose pkgtype comes from the caller. It always sends market,
 * sortid, asc, start and count. onlyflag and field are sent only when set. The two constructors
 * differ only in whether they set field, which is an Integer so that null can mean not sent.
 */
package com.velverio.market.service.stockSocket.request;

/**
 * 沪深港通/市场排行
 */
public class RequestRDSMarketSHZPRank extends BaseRDSRequestBean {

    public String onlyflag;
    public int market;
    public int sortid;
    public int asc;
    public int start;
    public int count;
    /**
     * Boxed so that the first constructor can leave it null and drop &field. The int fields cannot
     * be absent.
     */
    public Integer field;

    @Override
    public void setStext(String funName) {
        setLang();
        StringBuilder sb = new StringBuilder("RDS.do?pkgtype=").append(funName);
        if (onlyflag != null) sb.append("&onlyflag=").append(onlyflag);
        sb.append("&market=").append(market);
        sb.append("&sortid=").append(sortid);
        sb.append("&asc=").append(asc);
        sb.append("&start=").append(start);
        sb.append("&count=").append(count);
        if (field != null) sb.append("&field=").append(field);
        sb.append("&lang=").append(lang);
        stext = sb.toString();
    }

    /**
     * With market 1, sortid 2, asc 0, start 0, count 20 and a null onlyflag, the query is pkgtype,
     * &market=1&sortid=2&asc=0&start=0&count=20, then lang.
     */
    public RequestRDSMarketSHZPRank(String pkgType, String onlyflag, int market, int sortid, int asc, int start, int count, String verify) {
        super("", verify);
        this.onlyflag = onlyflag;
        this.market = market;
        this.sortid = sortid;
        this.asc = asc;
        this.start = start;
        this.count = count;
        setStext(pkgType);
    }

    /**
     * Here field is the last argument, after verify. It is boxed and always sent, placed after
     * count.
     */
    public RequestRDSMarketSHZPRank(String pkgType, String onlyflag, int market, int sortid, int asc, int start, int count, String verify, int field) {
        super("", verify);
        this.onlyflag = onlyflag;
        this.market = market;
        this.sortid = sortid;
        this.asc = asc;
        this.start = start;
        this.count = count;
        this.field = field;
        setStext(pkgType);
    }
}
