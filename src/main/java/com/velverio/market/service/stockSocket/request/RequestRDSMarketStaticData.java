/*
 * Builds the static-data query for one code. The query is built once by the constructor.
 */
package com.velverio.market.service.stockSocket.request;

import com.velverio.market.service.stockSocket.config.RDSPkgTypeMethods;

/**
 * 股指静态数据
 */
public class RequestRDSMarketStaticData extends BaseRDSRequestBean {


    @Override
    public void setStext(String funName) {
        setLang();
        StringBuilder sb = new StringBuilder("RDS.do?pkgtype=").append(funName);
        sb.append("&code=").append(stockCode);
        sb.append("&lang=").append(lang);
        stext = sb.toString();
    }

    /**
     * setStext runs after the base constructor, because it reads the inherited stockCode and lang.
     */
    public RequestRDSMarketStaticData(String code, String verify) {
        super(code, verify);
        setStext(RDSPkgTypeMethods.RDS_Method_MarketStaticData);
    }
}
