/*
 * Builds the flow or index K-line query from a code and a line type, and always sends both along
 * with the language.
 */
package com.velverio.market.service.stockSocket.request;

import com.velverio.market.service.stockSocket.config.RDSPkgTypeMethods;

/**
 * 南北向资金K线：a connect flow's (or an index's) day/week/month line. type: 3 day, 4 week, 5 month.
 */
public class RequestRDSKline extends BaseRDSRequestBean {

    public String type;

    @Override
    public void setStext(String funName) {
        setLang();
        // Unlike the optional keys in sibling requests, type has no null check. A null type is
        // joined in as the text "null", so type=null is sent.
        stext = "RDS.do?pkgtype=" + funName + "&code=" + stockCode + "&type=" + type + "&lang=" + lang;
    }

    public RequestRDSKline(String code, String type, String verify) {
        super(code, verify);
        this.type = type;
        setStext(RDSPkgTypeMethods.RDS_Method_StockConnect);
    }
}
