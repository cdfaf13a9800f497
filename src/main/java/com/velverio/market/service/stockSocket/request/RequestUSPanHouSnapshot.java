/*
 * Builds the snapshot query for one code under RDS_METHOD_ItemSnapshotBA, adding the current
 * language and the cmptctrl=usnight flag.
 */
package com.velverio.market.service.stockSocket.request;

import com.velverio.market.service.stockSocket.config.RDSPkgTypeMethods;

/**
 * 美股盘后股票快照请求
 */

public class RequestUSPanHouSnapshot extends BaseRDSRequestBean {

    @Override
    public void setStext(String funName) {
        // setLang runs first so that lang holds a value when it is concatenated.
        setLang();
        stext = "RDS.do?pkgtype=" + funName + "&code=" + stockCode
                + "&lang=" + lang + "&cmptctrl=usnight";
    }

    public RequestUSPanHouSnapshot(String stockCode, String verify) {
        super(stockCode, verify);
        setStext(RDSPkgTypeMethods.RDS_METHOD_ItemSnapshotBA);
    }
}
