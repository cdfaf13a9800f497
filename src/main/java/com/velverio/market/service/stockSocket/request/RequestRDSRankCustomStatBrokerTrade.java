/*
 * Builds a broker trade statistics ranking request whose package type is passed in by the caller
 * rather than fixed by this class. Every field is always written into stext, including the stock
 * code held by the base.
 */
package com.velverio.market.service.stockSocket.request;

import com.evdevan.comm.utils.system.AppHelper;

/**
 * 经纪商成交统计排行
 */
public class RequestRDSRankCustomStatBrokerTrade extends BaseRDSRequestBean {

    public int product;
    public int org;
    public int time;
    public int type;
    public int encd;

    @Override
    public void setStext(String funName) {
        setLang();
        StringBuilder sb = new StringBuilder("RDS.do?pkgtype=").append(funName);
        sb.append("&code=").append(stockCode);
        sb.append("&product=").append(product);
        sb.append("&org=").append(org);
        sb.append("&time=").append(time);
        sb.append("&type=").append(type);
        sb.append("&encd=").append(encd);
        sb.append("&lang=").append(lang);
        stext = sb.toString();
    }

    public RequestRDSRankCustomStatBrokerTrade(String pkgType, int product, int org, int time, int type, int encd, String code) {
        // The verify value is generated here by AppHelper.getUUID() instead of being passed in by
        // the caller.
        super(code, AppHelper.getUUID());
        this.product = product;
        this.org = org;
        this.time = time;
        this.type = type;
        this.encd = encd;
        setStext(pkgType);
    }
}
