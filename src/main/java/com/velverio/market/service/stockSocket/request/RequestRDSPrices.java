/*
 * Builds the multi-stock trend query, passing the comma-separated code string to the base as it
 * is.
 */
package com.velverio.market.service.stockSocket.request;

import com.velverio.market.service.stockSocket.config.RDSPkgTypeMethods;

/**
 * 多股行情走势（code 为逗号分隔的代码）
 */
public class RequestRDSPrices extends BaseRDSRequestBean {


    @Override
    public void setStext(String funName) {
        setLang();
        StringBuilder sb = new StringBuilder("RDS.do?pkgtype=").append(funName);
        sb.append("&code=").append(stockCode);
        sb.append("&lang=").append(lang);
        stext = sb.toString();
    }

    /**
     * Nothing else is sent, so the order of codes is left exactly as the caller gave it.
     */
    public RequestRDSPrices(String code, String verify) {
        super(code, verify);
        setStext(RDSPkgTypeMethods.RDS_REQUEST_PRICE);
    }
}
