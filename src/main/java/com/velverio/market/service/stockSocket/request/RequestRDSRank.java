/*
 * Builds the ranking query. It always sends code, sortid, sortfield, querystr and start, followed
 * by the optional keys that are set and then the language. Three constructors fill different
 * optional groups: a code-based form with count, market, async and info; a market-number form; and
 * a market-code form. The last two both use rjs, field, field2 and end. Optional keys are boxed or
 * String, so null keeps them out of the query.
 */
package com.velverio.market.service.stockSocket.request;

import com.velverio.market.service.stockSocket.config.RDSPkgTypeMethods;

/**
 * 排行
 */
public class RequestRDSRank extends BaseRDSRequestBean {

    /**
     * These five int fields are always sent, even when left at 0.
     */
    public int sortid;
    public int sortfield;
    public int querystr;
    public String optitem;
    public String parentcode;
    public String back;
    public int start;
    /**
     * Boxed so that null can mean not sent. Which ones are set depends only on the constructor
     * used.
     */
    public Integer count;
    public Integer market;
    public Integer async;
    public Integer info;
    public String rjs;
    public String field;
    public String field2;
    public Integer end;
    public String marketcode;

    @Override
    public void setStext(String funName) {
        setLang();
        StringBuilder sb = new StringBuilder("RDS.do?pkgtype=").append(funName);
        sb.append("&code=").append(stockCode);
        sb.append("&sortid=").append(sortid);
        sb.append("&sortfield=").append(sortfield);
        sb.append("&querystr=").append(querystr);
        if (optitem != null) sb.append("&optitem=").append(optitem);
        if (parentcode != null) sb.append("&parentcode=").append(parentcode);
        if (back != null) sb.append("&back=").append(back);
        sb.append("&start=").append(start);
        if (count != null) sb.append("&count=").append(count);
        if (market != null) sb.append("&market=").append(market);
        if (async != null) sb.append("&async=").append(async);
        if (info != null) sb.append("&info=").append(info);
        if (rjs != null) sb.append("&rjs=").append(rjs);
        if (field != null) sb.append("&field=").append(field);
        if (field2 != null) sb.append("&field2=").append(field2);
        if (end != null) sb.append("&end=").append(end);
        if (marketcode != null) sb.append("&marketcode=").append(marketcode);
        sb.append("&lang=").append(lang);
        stext = sb.toString();
    }

    /**
     * The ints passed for count, market, async and info are boxed, so this form always sends all
     * four. optitem, parentcode and back are sent only when not null. rjs, field, field2, end and
     * marketcode stay null.
     */
    public RequestRDSRank(String code, String verify, int sortid, int sortfield, int querystr, String optitem, String parentcode, String back, int start, int count, int market, int async, int info) {
        super(code, verify);
        this.sortid = sortid;
        this.sortfield = sortfield;
        this.querystr = querystr;
        this.optitem = optitem;
        this.parentcode = parentcode;
        this.back = back;
        this.start = start;
        this.count = count;
        this.market = market;
        this.async = async;
        this.info = info;
        setStext(RDSPkgTypeMethods.RDS_Method_Rank);
    }

    /**
     * The first argument's type picks this form over the market-code one: an int selects market.
     * Example: market 1, start 0, end 20 gives &start=0&market=1…&end=20, with count absent.
     */
    public RequestRDSRank(int market, String verify, int sortid, int sortfield, int querystr, String rjs, String field, String field2, int start, int end) {
        super("", verify);
        this.market = market;
        this.sortid = sortid;
        this.sortfield = sortfield;
        this.querystr = querystr;
        this.rjs = rjs;
        this.field = field;
        this.field2 = field2;
        this.start = start;
        this.end = end;
        setStext(RDSPkgTypeMethods.RDS_Method_Rank);
    }

    /**
     * A String first argument selects this form, which sends &marketcode last before lang. Like
     * the market-number form, it passes an empty code to the base, yet the &code= key is still
     * written.
     */
    public RequestRDSRank(String marketcode, String verify, int sortid, int sortfield, int querystr, String rjs, String field, String field2, int start, int end) {
        super("", verify);
        this.marketcode = marketcode;
        this.sortid = sortid;
        this.sortfield = sortfield;
        this.querystr = querystr;
        this.rjs = rjs;
        this.field = field;
        this.field2 = field2;
        this.start = start;
        this.end = end;
        setStext(RDSPkgTypeMethods.RDS_Method_Rank);
    }
}
