/*
 * Request bean for broker statistics on one stock. The constructor sets a fresh UUID as verify and
 * builds stext at once, with market and brokercount present only when non-null.
 */
package com.velverio.market.service.stockSocket.request;

import com.evdevan.comm.utils.system.AppHelper;
import com.velverio.market.service.stockSocket.config.RDSPkgTypeMethods;

/**
 * 经纪商统计数据
 */
public class RequestItemBrokerStatisticsData extends BaseRDSRequestBean {

    public String market;
    public String brokercount;
    public int sort;

    @Override
    public void setStext(String funName) {
        setLang();
        StringBuilder sb = new StringBuilder("RDS.do?pkgtype=").append(funName);
        sb.append("&code=").append(stockCode);
        if (market != null) sb.append("&market=").append(market);
        if (brokercount != null) sb.append("&brokercount=").append(brokercount);
        // sort is an int and is written on every call, so the default 0 is sent as sort=0.
        sb.append("&sort=").append(sort);
        sb.append("&lang=").append(lang);
        stext = sb.toString();
    }

    public RequestItemBrokerStatisticsData(String market, String code, String brokercount, int sort) {
        super(code, AppHelper.getUUID());
        this.market = market;
        this.brokercount = brokercount;
        this.sort = sort;
        // Runs after all three fields are assigned, so the null checks and sort see the caller's
        // values.
        setStext(RDSPkgTypeMethods.RDS_METHOD_ITEMBROKERSTATISTICSDATA);
    }
}
