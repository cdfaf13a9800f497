/*
 * Builds its stext once at construction from the code and the current language.
 */
package com.velverio.market.service.stockSocket.request;

import com.velverio.market.service.stockSocket.config.RDSPkgTypeMethods;

/**
 * 科创板盘后分时
 */
public class RequestKCBPanHouOLTime extends BaseRDSRequestBean {


    /**
     * The argument is a pkgtype name, not a finished string, so calling this later rebuilds the
     * query.
     */
    @Override
    public void setStext(String funName) {
        setLang();
        StringBuilder sb = new StringBuilder("RDS.do?pkgtype=").append(funName);
        sb.append("&code=").append(stockCode);
        sb.append("&lang=").append(lang);
        stext = sb.toString();
    }

    public RequestKCBPanHouOLTime(String code, String verify) {
        super(code, verify);
        setStext(RDSPkgTypeMethods.RDS_Method_KCBPanHouOLTime);
    }
}
