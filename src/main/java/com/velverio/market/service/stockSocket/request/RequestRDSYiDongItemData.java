/*
 * Builds the per-stock move radar request under RDS_METHOD_YiDongItemData. It sends the stock code
 * from the base plus page size, sort field and item range. Every parameter is always present in
 * stext, so unset ints go out as 0, and stext stays fixed once the constructor returns.
 */
package com.velverio.market.service.stockSocket.request;

import com.velverio.market.service.stockSocket.config.RDSPkgTypeMethods;

/**
 * 异动雷达个股
 */
public class RequestRDSYiDongItemData extends BaseRDSRequestBean {

    public int pagesize;
    public int sortfield;
    public int itemrange;

    @Override
    public void setStext(String funName) {
        setLang();
        StringBuilder sb = new StringBuilder("RDS.do?pkgtype=").append(funName);
        sb.append("&code=").append(stockCode);
        sb.append("&pagesize=").append(pagesize);
        sb.append("&sortfield=").append(sortfield);
        sb.append("&itemrange=").append(itemrange);
        sb.append("&lang=").append(lang);
        stext = sb.toString();
    }

    public RequestRDSYiDongItemData(String code, int pagesize, int sortfield, int itemrange, String verify) {
        super(code, verify);
        this.pagesize = pagesize;
        this.sortfield = sortfield;
        this.itemrange = itemrange;
        setStext(RDSPkgTypeMethods.RDS_METHOD_YiDongItemData);
    }
}
