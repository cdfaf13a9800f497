/*
 * Builds a single-stock quote request for RDS_Method_StockInfoRP. Both constructors end in the
 * same setStext call and differ only in whether a broker id is set.
 */
package com.velverio.market.service.stockSocket.request;

import com.velverio.market.service.stockSocket.config.RDSPkgTypeMethods;

/**
 * 个股报价
 */
public class RequestRDSStockRP extends BaseRDSRequestBean {

    public String brokerid;

    @Override
    public void setStext(String funName) {
        setLang();
        StringBuilder sb = new StringBuilder("RDS.do?pkgtype=").append(funName);
        sb.append("&code=").append(stockCode);
        // brokerid stays null with the two-argument constructor, so the parameter is then omitted
        // rather than sent empty.
        if (brokerid != null) sb.append("&brokerid=").append(brokerid);
        sb.append("&lang=").append(lang);
        stext = sb.toString();
    }

    public RequestRDSStockRP(String code, String verify) {
        super(code, verify);
        setStext(RDSPkgTypeMethods.RDS_Method_StockInfoRP);
    }

    public RequestRDSStockRP(String code, String brokerid, String verify) {
        super(code, verify);
        this.brokerid = brokerid;
        setStext(RDSPkgTypeMethods.RDS_Method_StockInfoRP);
    }
}
