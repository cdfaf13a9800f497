/*
 * Builds a trade detail request under RDS_METHOD_TK with a page size and an item range. The second
 * constructor also sets panhou, the only optional parameter. Both constructors assign the fields
 * before calling setStext, which reads them.
 */
package com.velverio.market.service.stockSocket.request;

import com.velverio.market.service.stockSocket.config.RDSPkgTypeMethods;

/**
 * 成交记录
 */
public class RequestRDSTradeDetailData extends BaseRDSRequestBean {

    public int pagesize;
    public int itemrange;
    public String panhou;

    @Override
    public void setStext(String funName) {
        setLang();
        StringBuilder sb = new StringBuilder("RDS.do?pkgtype=").append(funName);
        sb.append("&code=").append(stockCode);
        sb.append("&pagesize=").append(pagesize);
        sb.append("&itemrange=").append(itemrange);
        // panhou is non-null only through the five-argument constructor or a later assignment.
        // stext is built once, so any later change to a field reaches stext only through another
        // setStext call.
        if (panhou != null) sb.append("&panhou=").append(panhou);
        sb.append("&lang=").append(lang);
        stext = sb.toString();
    }

    public RequestRDSTradeDetailData(String code, int pagesize, int itemrange, String verify) {
        super(code, verify);
        this.pagesize = pagesize;
        this.itemrange = itemrange;
        setStext(RDSPkgTypeMethods.RDS_METHOD_TK);
    }

    public RequestRDSTradeDetailData(String code, String panhou, int pagesize, int itemrange, String verify) {
        super(code, verify);
        this.panhou = panhou;
        this.pagesize = pagesize;
        this.itemrange = itemrange;
        setStext(RDSPkgTypeMethods.RDS_METHOD_TK);
    }
}
