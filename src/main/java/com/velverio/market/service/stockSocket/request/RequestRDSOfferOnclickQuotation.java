/*
 * Builds the click-quotation query for one stock. It sends an optional price range plus position
 * and direction values that are always sent.
 */
package com.velverio.market.service.stockSocket.request;

import com.velverio.market.service.stockSocket.config.RDSPkgTypeMethods;

/**
 * 点击报价
 */
public class RequestRDSOfferOnclickQuotation extends BaseRDSRequestBean {

    public String pricerange;
    public int pos;
    public int dir;

    @Override
    public void setStext(String funName) {
        setLang();
        StringBuilder sb = new StringBuilder("RDS.do?pkgtype=").append(funName);
        sb.append("&code=").append(stockCode);
        if (pricerange != null) sb.append("&pricerange=").append(pricerange);
        sb.append("&pos=").append(pos);
        sb.append("&dir=").append(dir);
        sb.append("&lang=").append(lang);
        stext = sb.toString();
    }

    /**
     * pos and dir are ints, so they are sent even as 0. A null pricerange drops only its own key.
     */
    public RequestRDSOfferOnclickQuotation(String code, String pricerange, int pos, int dir, String verify) {
        super(code, verify);
        this.pricerange = pricerange;
        this.pos = pos;
        this.dir = dir;
        setStext(RDSPkgTypeMethods.RDS_OFFER_ONCLICK_QUOTATION);
    }
}
