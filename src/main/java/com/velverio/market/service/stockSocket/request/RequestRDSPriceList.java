/*
 * Builds the quote query for a list of codes, joined by commas into one codes value.
 */
package com.velverio.market.service.stockSocket.request;

import com.velverio.market.service.stockSocket.config.RDSPkgTypeMethods;

/**
 * 多股报价
 */
public class RequestRDSPriceList extends BaseRDSRequestBean {

    public java.util.ArrayList<String> codes;

    @Override
    public void setStext(String funName) {
        setLang();
        StringBuilder sb = new StringBuilder("RDS.do?pkgtype=").append(funName);
        // TextUtils.join puts commas between the items, so ["A","B"] gives &codes=A,B. A null list
        // drops the key.
        if (codes != null) sb.append("&codes=").append(android.text.TextUtils.join(",", codes));
        sb.append("&lang=").append(lang);
        stext = sb.toString();
    }

    public RequestRDSPriceList(java.util.ArrayList<String> codes, String verify) {
        super("", verify);
        // The list is read only when setStext runs, so items added later reach stext only through
        // another setStext call.
        this.codes = codes;
        setStext(RDSPkgTypeMethods.RDS_Method_MultiPrice);
    }
}
