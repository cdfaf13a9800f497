/*
 * Request bean for broker data on one stock. The constructor sets a fresh UUID as verify and
 * builds stext at once, adding market and brokercount only when they are non-null.
 */
package com.velverio.market.service.stockSocket.request;

import com.evdevan.comm.utils.system.AppHelper;
import com.velverio.market.service.stockSocket.config.RDSPkgTypeMethods;

/**
 * 经纪商个股数据
 */
public class RequestBrokerItemData extends BaseRDSRequestBean {

    public String market;
    public String brokercount;

    /**
     * Overrides the base setter so the argument is a pkgtype name and not a finished string; each
     * call rebuilds the whole query.
     */
    @Override
    public void setStext(String funName) {
        setLang();
        StringBuilder sb = new StringBuilder("RDS.do?pkgtype=").append(funName);
        sb.append("&code=").append(stockCode);
        if (market != null) sb.append("&market=").append(market);
        if (brokercount != null) sb.append("&brokercount=").append(brokercount);
        sb.append("&lang=").append(lang);
        stext = sb.toString();
    }

    public RequestBrokerItemData(String market, String code, String brokercount) {
        // Fields are assigned before setStext, so its null checks see the caller's values.
        // Example: market null, brokercount "10" and code X give
        // RDS.do?pkgtype=BrokerItemData&code=X&brokercount=10&lang=<current>.
        super(code, AppHelper.getUUID());
        this.market = market;
        this.brokercount = brokercount;
        setStext(RDSPkgTypeMethods.RDS_METHOD_BROKERITEMDATA);
    }
}
