/*
 * Builds a broker-list-info query whose pkgtype comes from the caller. An optional exchange and a
 * poolid that is always sent make up the query.
 */
package com.velverio.market.service.stockSocket.request;

/**
 * 经纪商列表信息
 */
public class RequestRDSGetBrokerListInfo extends BaseRDSRequestBean {

    public String exchange;
    public int poolid;

    @Override
    public void setStext(String funName) {
        setLang();
        StringBuilder sb = new StringBuilder("RDS.do?pkgtype=").append(funName);
        if (exchange != null) sb.append("&exchange=").append(exchange);
        sb.append("&poolid=").append(poolid);
        sb.append("&lang=").append(lang);
        stext = sb.toString();
    }

    /**
     * Because pkgType is a parameter, one class can serve several package types with the same
     * exchange and poolid layout. The base gets an empty code, which is never sent.
     */
    public RequestRDSGetBrokerListInfo(String pkgType, String exchange, int poolid, String verify) {
        super("", verify);
        this.exchange = exchange;
        this.poolid = poolid;
        setStext(pkgType);
    }
}
