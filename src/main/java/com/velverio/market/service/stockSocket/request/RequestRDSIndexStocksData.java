/*
 * Builds the query for an index's constituent details from one code and the language.
 */
package com.velverio.market.service.stockSocket.request;

import com.velverio.market.service.stockSocket.config.RDSPkgTypeMethods;

/**
 * 指数列表详细信息
 */
public class RequestRDSIndexStocksData extends BaseRDSRequestBean {


    @Override
    public void setStext(String funName) {
        setLang();
        StringBuilder sb = new StringBuilder("RDS.do?pkgtype=").append(funName);
        sb.append("&code=").append(stockCode);
        sb.append("&lang=").append(lang);
        stext = sb.toString();
    }

    /**
     * To query another index, make a new request or call setStext again, because stext is not
     * rebuilt by itself.
     */
    public RequestRDSIndexStocksData(String code, String verify) {
        super(code, verify);
        setStext(RDSPkgTypeMethods.RDS_Method_IndexStocksData);
    }
}
