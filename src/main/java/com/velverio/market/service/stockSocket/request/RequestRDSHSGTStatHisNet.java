/*
 * Builds the query from the inherited stockCode and the language, in the same order as its sibling
 * requests.
 */
package com.velverio.market.service.stockSocket.request;

import com.velverio.market.service.stockSocket.config.RDSPkgTypeMethods;

/** 沪深港通历史净流入: the connect codes' (comma-separated) net flows over 5, 20 and 60 trading days. */
public class RequestRDSHSGTStatHisNet extends BaseRDSRequestBean {

    @Override
    public void setStext(String funName) {
        setLang();
        // Plain string joining gives the same layout as the StringBuilder siblings: pkgtype, code,
        // then lang.
        stext = "RDS.do?pkgtype=" + funName + "&code=" + stockCode + "&lang=" + lang;
    }

    public RequestRDSHSGTStatHisNet(String code, String verify) {
        super(code, verify);
        setStext(RDSPkgTypeMethods.RDS_REQUEST_HSGTStatHisNet);
    }
}
