/*
 * Builds the trade-summary query. A goodsid picks the item instead of a stock code, and
 * refreshtype and askbidnum are always sent.
 */
package com.velverio.market.service.stockSocket.request;

import com.velverio.market.service.stockSocket.config.RDSPkgTypeMethods;

/**
 * 全推成交概要
 */
public class RequestRDSFullTicksTradeResumes extends BaseRDSRequestBean {

    public String goodsid;
    public int refreshtype;
    public int askbidnum;

    @Override
    public void setStext(String funName) {
        setLang();
        StringBuilder sb = new StringBuilder("RDS.do?pkgtype=").append(funName);
        // goodsid is skipped when null. The two int fields follow it and are always present.
        if (goodsid != null) sb.append("&goodsid=").append(goodsid);
        sb.append("&refreshtype=").append(refreshtype);
        sb.append("&askbidnum=").append(askbidnum);
        sb.append("&lang=").append(lang);
        stext = sb.toString();
    }

    public RequestRDSFullTicksTradeResumes(String goodsid, int refreshtype, int askbidnum, String verify) {
        // The base gets an empty code, and setStext never sends a code key, so goodsid is the only
        // thing that names the item.
        super("", verify);
        this.goodsid = goodsid;
        this.refreshtype = refreshtype;
        this.askbidnum = askbidnum;
        setStext(RDSPkgTypeMethods.RDS_METHOD_TradeResumes);
    }
}
