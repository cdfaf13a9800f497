/*
 * Builds the broker-monitor query for one stock. It sends the stock's code, a paneT number and the
 * language, and the constructor builds the text from them.
 */
package com.velverio.market.service.stockSocket.request;

import com.velverio.market.service.stockSocket.config.RDSPkgTypeMethods;

/**
 * 经纪商监控
 */
public class RequestRDSBrokerWatch extends BaseRDSRequestBean {

    public int paneT;

    @Override
    public void setStext(String funName) {
        setLang();
        StringBuilder sb = new StringBuilder("RDS.do?pkgtype=").append(funName);
        sb.append("&code=").append(stockCode);
        sb.append("&paneT=").append(paneT);
        sb.append("&lang=").append(lang);
        stext = sb.toString();
    }

    public RequestRDSBrokerWatch(String code, String verify, int paneT) {
        super(code, verify);
        // paneT is stored before setStext runs because setStext reads it. In the other order the
        // query would carry paneT=0.
        this.paneT = paneT;
        setStext(RDSPkgTypeMethods.RDS_STATBROK_ERENTRY_ORDERS);
    }
}
