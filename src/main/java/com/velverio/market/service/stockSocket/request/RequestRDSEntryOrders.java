/*
 * Builds the broker order-book query for one stock. paneT, mode and mask are always sent. Six more
 * string options are sent only when set. Both constructors store every value first and then call
 * setStext, which reads the fields in a fixed order.
 */
package com.velverio.market.service.stockSocket.request;

import com.velverio.market.service.stockSocket.config.RDSPkgTypeMethods;

/**
 * 经纪商买卖盘
 */
public class RequestRDSEntryOrders extends BaseRDSRequestBean {

    public int paneT;
    public int mode;
    public int mask;
    /**
     * The string options share one rule: a null value drops that key from the query. int fields
     * cannot be absent, so 0 is sent as 0.
     */
    public String talksize;
    public String brokersort;
    public String brokercount;
    public String entrysort;
    public String entrycount;
    public String fxbid;

    @Override
    public void setStext(String funName) {
        setLang();
        StringBuilder sb = new StringBuilder("RDS.do?pkgtype=").append(funName);
        sb.append("&code=").append(stockCode);
        sb.append("&paneT=").append(paneT);
        sb.append("&mode=").append(mode);
        sb.append("&mask=").append(mask);
        if (talksize != null) sb.append("&talksize=").append(talksize);
        if (brokersort != null) sb.append("&brokersort=").append(brokersort);
        if (brokercount != null) sb.append("&brokercount=").append(brokercount);
        if (entrysort != null) sb.append("&entrysort=").append(entrysort);
        if (entrycount != null) sb.append("&entrycount=").append(entrycount);
        if (fxbid != null) sb.append("&fxbid=").append(fxbid);
        sb.append("&lang=").append(lang);
        stext = sb.toString();
    }

    /**
     * The short form leaves every string option null. With paneT 1, mode 0 and mask 3 the query is
     * pkgtype, code, then &paneT=1&mode=0&mask=3, then lang.
     */
    public RequestRDSEntryOrders(String code, int paneT, int mode, int mask, String verify) {
        super(code, verify);
        this.paneT = paneT;
        this.mode = mode;
        this.mask = mask;
        setStext(RDSPkgTypeMethods.RDS_METHOD_EntryOrders);
    }

    /**
     * Any null argument here drops its key, and the rest appear in setStext's order rather than
     * argument order. For example, brokersort "1" with the other strings null adds only
     * &brokersort=1 after mask.
     */
    public RequestRDSEntryOrders(String code, int paneT, int mode, int mask, String talksize, String brokersort, String brokercount, String entrysort, String entrycount, String fxbid, String verify) {
        super(code, verify);
        this.paneT = paneT;
        this.mode = mode;
        this.mask = mask;
        this.talksize = talksize;
        this.brokersort = brokersort;
        this.brokercount = brokercount;
        this.entrysort = entrysort;
        this.entrycount = entrycount;
        this.fxbid = fxbid;
        setStext(RDSPkgTypeMethods.RDS_METHOD_EntryOrders);
    }
}
