/*
 * Builds the tick-by-tick trade query for one stock. The code and language are always sent. Each
 * of the three constructors fills a different group of optional fields and leaves the rest null,
 * and setStext sends only the fields that are not null. This lets one class serve a date-range
 * query, a paged query and a paged get-all query.
 */
package com.velverio.market.service.stockSocket.request;

import com.velverio.market.service.stockSocket.config.RDSPkgTypeMethods;

/**
 * 全推逐笔成交
 */
public class RequestRDSFullTicksItemTradeTicks extends BaseRDSRequestBean {

    /**
     * Numbers are Integer, not int, so that null can mark a parameter as absent. An int would
     * always be sent, even as 0.
     */
    public Integer goodsidx;
    public Integer count;
    public String fromdate;
    public String todate;
    public String fxgrp;
    public String wantextra;
    public String spreadsinfo;
    public String extraparam;
    public Integer from;
    public Integer limit;
    public Integer isgetall;

    @Override
    public void setStext(String funName) {
        setLang();
        StringBuilder sb = new StringBuilder("RDS.do?pkgtype=").append(funName);
        sb.append("&code=").append(stockCode);
        if (goodsidx != null) sb.append("&goodsidx=").append(goodsidx);
        if (count != null) sb.append("&count=").append(count);
        if (fromdate != null) sb.append("&fromdate=").append(fromdate);
        if (todate != null) sb.append("&todate=").append(todate);
        if (fxgrp != null) sb.append("&fxgrp=").append(fxgrp);
        if (wantextra != null) sb.append("&wantextra=").append(wantextra);
        if (spreadsinfo != null) sb.append("&spreadsinfo=").append(spreadsinfo);
        if (extraparam != null) sb.append("&extraparam=").append(extraparam);
        if (from != null) sb.append("&from=").append(from);
        if (limit != null) sb.append("&limit=").append(limit);
        if (isgetall != null) sb.append("&isgetall=").append(isgetall);
        sb.append("&lang=").append(lang);
        stext = sb.toString();
    }

    /**
     * goodsidx and count come in as int and are boxed, so this form always sends both. Of the six
     * strings, only the non-null ones are sent, and from, limit and isgetall stay absent.
     */
    public RequestRDSFullTicksItemTradeTicks(String code, int goodsidx, int count, String fromdate, String todate, String fxgrp, String wantextra, String spreadsinfo, String extraparam, String verify) {
        super(code, verify);
        this.goodsidx = goodsidx;
        this.count = count;
        this.fromdate = fromdate;
        this.todate = todate;
        this.fxgrp = fxgrp;
        this.wantextra = wantextra;
        this.spreadsinfo = spreadsinfo;
        this.extraparam = extraparam;
        setStext(RDSPkgTypeMethods.RDS_METHOD_ItemTradeTicks);
    }

    /**
     * Paged form: with from 0 and limit 50 the query is pkgtype, code, then &from=0&limit=50, then
     * lang. goodsidx, count and isgetall are not sent.
     */
    public RequestRDSFullTicksItemTradeTicks(String code, int from, int limit, String verify) {
        super(code, verify);
        this.from = from;
        this.limit = limit;
        setStext(RDSPkgTypeMethods.RDS_METHOD_ItemTradeTicks);
    }

    /**
     * Same as the paged form, with &isgetall added after limit, for example from 0, limit 50,
     * isgetall 1 giving &from=0&limit=50&isgetall=1.
     */
    public RequestRDSFullTicksItemTradeTicks(String code, int from, int limit, int isgetall, String verify) {
        super(code, verify);
        this.from = from;
        this.limit = limit;
        this.isgetall = isgetall;
        setStext(RDSPkgTypeMethods.RDS_METHOD_ItemTradeTicks);
    }
}
