/*
 * Builds the historical intraday query for one stock. Three optional string values are each sent
 * only when not null.
 */
package com.velverio.market.service.stockSocket.request;

import com.velverio.market.service.stockSocket.config.RDSPkgTypeMethods;

/**
 * 历史分时
 */
public class RequestRDSOLHistoryTime extends BaseRDSRequestBean {

    public String matucalday;
    public String stprice;
    public String nwarquo;

    @Override
    public void setStext(String funName) {
        setLang();
        StringBuilder sb = new StringBuilder("RDS.do?pkgtype=").append(funName);
        sb.append("&code=").append(stockCode);
        if (matucalday != null) sb.append("&matucalday=").append(matucalday);
        if (stprice != null) sb.append("&stprice=").append(stprice);
        if (nwarquo != null) sb.append("&nwarquo=").append(nwarquo);
        sb.append("&lang=").append(lang);
        stext = sb.toString();
    }

    /**
     * Null arguments drop their keys, and the rest keep setStext's order. For example, only a
     * matucalday gives code, &matucalday=…, then lang, with no stprice or nwarquo keys.
     */
    public RequestRDSOLHistoryTime(String code, String matucalday, String stprice, String nwarquo, String verify) {
        super(code, verify);
        this.matucalday = matucalday;
        this.stprice = stprice;
        this.nwarquo = nwarquo;
        setStext(RDSPkgTypeMethods.RDS_METHOD_OLHistoryTime);
    }
}
