/*
 * Builds the price-step table query from an optional cache key, using a pkgtype supplied by the
 * caller.
 */
package com.velverio.market.service.stockSocket.request;

/**
 * 价位表
 */
public class RequestRDSMarketSpreadTable extends BaseRDSRequestBean {

    public String cachekey;

    @Override
    public void setStext(String funName) {
        setLang();
        StringBuilder sb = new StringBuilder("RDS.do?pkgtype=").append(funName);
        if (cachekey != null) sb.append("&cachekey=").append(cachekey);
        sb.append("&lang=").append(lang);
        stext = sb.toString();
    }

    /**
     * A null cachekey leaves the key out. No stock code is used or sent.
     */
    public RequestRDSMarketSpreadTable(String pkgType, String cachekey, String verify) {
        super("", verify);
        this.cachekey = cachekey;
        setStext(pkgType);
    }
}
