/*
 * Builds the brief intraday query from one code and the language.
 */
package com.velverio.market.service.stockSocket.request;

import com.velverio.market.service.stockSocket.config.RDSPkgTypeMethods;

/**
 * 简版分时
 */
public class RequestRDSOLTimeBrief extends BaseRDSRequestBean {


    @Override
    public void setStext(String funName) {
        setLang();
        StringBuilder sb = new StringBuilder("RDS.do?pkgtype=").append(funName);
        sb.append("&code=").append(stockCode);
        sb.append("&lang=").append(lang);
        stext = sb.toString();
    }

    /**
     * Nothing is sent beyond pkgtype, code and lang. Any change to the code needs a new setStext
     * call.
     */
    public RequestRDSOLTimeBrief(String code, String verify) {
        super(code, verify);
        setStext(RDSPkgTypeMethods.RDS_Method_OLTime_Brief);
    }
}
