/*
 * Builds the concept-sector query from an optional market and group. Each is sent only when not
 * null, and the language is always sent.
 */
package com.velverio.market.service.stockSocket.request;

import com.velverio.market.service.stockSocket.config.RDSPkgTypeMethods;

/**
 * 概念板块
 */
public class RequestRDSMarketBlocksData extends BaseRDSRequestBean {

    public String market;
    public String group;

    @Override
    public void setStext(String funName) {
        setLang();
        StringBuilder sb = new StringBuilder("RDS.do?pkgtype=").append(funName);
        if (market != null) sb.append("&market=").append(market);
        if (group != null) sb.append("&group=").append(group);
        sb.append("&lang=").append(lang);
        stext = sb.toString();
    }

    public RequestRDSMarketBlocksData(String market, String group, String verify) {
        // No stock code is used; the base gets an empty one. RequestRDSMarketIndustryBlocksData
        // builds the same keys under a different pkgtype.
        super("", verify);
        this.market = market;
        this.group = group;
        setStext(RDSPkgTypeMethods.RDS_STOCK_BRIEF_ZDF);
    }
}
