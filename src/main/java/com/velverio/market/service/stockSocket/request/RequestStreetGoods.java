/*
 * Builds an item-history request under RDS_METHOD_ItemHisStreetGoods that sends the code and the
 * item range. The constructor sets itemrange before setStext, so the real value is encoded rather
 * than 0.
 */
package com.velverio.market.service.stockSocket.request;

import com.velverio.market.service.stockSocket.config.RDSPkgTypeMethods;

/**
 * 街货
 */
public class RequestStreetGoods extends BaseRDSRequestBean {

    public int itemrange;

    @Override
    public void setStext(String funName) {
        setLang();
        StringBuilder sb = new StringBuilder("RDS.do?pkgtype=").append(funName);
        sb.append("&code=").append(stockCode);
        sb.append("&itemrange=").append(itemrange);
        sb.append("&lang=").append(lang);
        stext = sb.toString();
    }

    public RequestStreetGoods(String code, int itemrange, String verify) {
        super(code, verify);
        this.itemrange = itemrange;
        setStext(RDSPkgTypeMethods.RDS_METHOD_ItemHisStreetGoods);
    }
}
