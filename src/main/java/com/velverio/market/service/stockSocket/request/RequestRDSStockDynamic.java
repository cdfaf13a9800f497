/*
 * Builds the stock dynamic-info query for one code under RDS_Method_StockInfoDynamic, adding the
 * current language and the cmptctrl=usnight flag.
 */
package com.velverio.market.service.stockSocket.request;

import com.velverio.market.service.stockSocket.config.RDSPkgTypeMethods;

public class RequestRDSStockDynamic extends BaseRDSRequestBean {

    @Override
    public void setStext(String funName) {
        // setLang runs first so that lang holds a value when it is concatenated.
        setLang();
        stext = "RDS.do?pkgtype=" + funName + "&code=" + stockCode
                + "&lang=" + lang + "&cmptctrl=usnight";
    }

    public RequestRDSStockDynamic(String stockCode, String verify) {
        super(stockCode, verify);
        setStext(RDSPkgTypeMethods.RDS_Method_StockInfoDynamic);
    }
}
