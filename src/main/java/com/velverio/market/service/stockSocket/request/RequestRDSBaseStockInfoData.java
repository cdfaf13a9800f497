/*
 * Builds the query text for one stock's base information: the stock's code and the language, set
 * once by the constructor.
 */
package com.velverio.market.service.stockSocket.request;

import com.velverio.market.service.stockSocket.config.RDSPkgTypeMethods;

/**
 * 个股基础信息
 */
public class RequestRDSBaseStockInfoData extends BaseRDSRequestBean {


    @Override
    public void setStext(String funName) {
        setLang();
        StringBuilder sb = new StringBuilder("RDS.do?pkgtype=").append(funName);
        sb.append("&code=").append(stockCode);
        sb.append("&lang=").append(lang);
        stext = sb.toString();
    }

    public RequestRDSBaseStockInfoData(String code, String verify) {
        super(code, verify);
        // The query is built here and kept in stext, so later changes to the request show up only
        // after setStext is called again.
        setStext(RDSPkgTypeMethods.RDS_METHOD_StockInfoBase);
    }
}
