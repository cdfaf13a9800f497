/*
 * Builds a query whose pkgtype comes from the caller and which carries an optional markets value
 * and the language.
 */
package com.velverio.market.service.stockSocket.request;

/**
 * 市场推送配置
 */
public class RequestRDSMarketPushed extends BaseRDSRequestBean {

    public String markets;

    @Override
    public void setStext(String funName) {
        setLang();
        StringBuilder sb = new StringBuilder("RDS.do?pkgtype=").append(funName);
        if (markets != null) sb.append("&markets=").append(markets);
        sb.append("&lang=").append(lang);
        stext = sb.toString();
    }

    public RequestRDSMarketPushed(String pkgType, String markets, String verify) {
        // A null markets leaves only pkgtype and lang in the query. No code is sent.
        super("", verify);
        this.markets = markets;
        setStext(pkgType);
    }
}
