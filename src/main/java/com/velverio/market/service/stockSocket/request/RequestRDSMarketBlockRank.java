/*
 * Builds the sector-ranking query. i and b are sent only when set, the four int settings are
 * always sent, and no stock code goes into the text.
 */
package com.velverio.market.service.stockSocket.request;

import com.velverio.market.service.stockSocket.config.RDSPkgTypeMethods;

/**
 * 板块排行
 */
public class RequestRDSMarketBlockRank extends BaseRDSRequestBean {

    public String i;
    public String b;
    public int balk;
    public int ran;
    public int o;
    public int asc;

    @Override
    public void setStext(String funName) {
        setLang();
        StringBuilder sb = new StringBuilder("RDS.do?pkgtype=").append(funName);
        // Keys appear in this fixed order whatever the argument order. A null i or b is skipped,
        // but balk, ran, o and asc are sent even as 0.
        if (i != null) sb.append("&i=").append(i);
        if (b != null) sb.append("&b=").append(b);
        sb.append("&balk=").append(balk);
        sb.append("&ran=").append(ran);
        sb.append("&o=").append(o);
        sb.append("&asc=").append(asc);
        sb.append("&lang=").append(lang);
        stext = sb.toString();
    }

    /** verify: the caller's request id, which the reply carries back (the rank screens match it). */
    public RequestRDSMarketBlockRank(String verify, String i, String b, int balk, int ran, int o, int asc) {
        // The base gets an empty code, and setStext never sends a code key. Note that verify is
        // the first argument here, not the last as in most sibling requests.
        super("", verify);
        this.i = i;
        this.b = b;
        this.balk = balk;
        this.ran = ran;
        this.o = o;
        this.asc = asc;
        setStext(RDSPkgTypeMethods.RDS_METHOD_MARKETBLOCKRANK);
    }
}
