/*
 * Builds the quote-click-count query from one code and the language.
 */
package com.velverio.market.service.stockSocket.request;

import com.velverio.market.service.stockSocket.config.RDSPkgTypeMethods;

/**
 * 报价点击次数
 */
public class RequestRDSOfferOnclickNumber extends BaseRDSRequestBean {


    @Override
    public void setStext(String funName) {
        setLang();
        StringBuilder sb = new StringBuilder("RDS.do?pkgtype=").append(funName);
        sb.append("&code=").append(stockCode);
        sb.append("&lang=").append(lang);
        stext = sb.toString();
    }

    /**
     * The query text is fixed here, and later field changes do not reach it without another
     * setStext call.
     */
    public RequestRDSOfferOnclickNumber(String code, String verify) {
        super(code, verify);
        setStext(RDSPkgTypeMethods.RDS_OFFER_ONCLICK_NUMBER);
    }
}
