/*
 * Builds the quote query for several codes at once. It can add a sort field and a sort direction,
 * each sent only when set.
 */
package com.velverio.market.service.stockSocket.request;

import com.velverio.market.service.stockSocket.config.RDSPkgTypeMethods;

/**
 * 多股报价信息：逗号分隔的多个代码，可带排序（sortid 排序字段，sort 方向）
 */
public class RequestRDSPkg100 extends BaseRDSRequestBean {

    /**
     * Boxed so that null can leave the key out. An int would always send sortid=0 and sort=0.
     */
    public Integer sortid;
    public Integer sort;

    @Override
    public void setStext(String funName) {
        setLang();
        StringBuilder sb = new StringBuilder("RDS.do?pkgtype=").append(funName);
        sb.append("&code=").append(stockCode);
        if (sortid != null) sb.append("&sortid=").append(sortid);
        if (sort != null) sb.append("&sort=").append(sort);
        sb.append("&lang=").append(lang);
        stext = sb.toString();
    }

    /**
     * Both sort values stay null, so the query is just pkgtype, code and lang.
     */
    public RequestRDSPkg100(String codes, String verify) {
        super(codes, verify);
        setStext(RDSPkgTypeMethods.RDS_REQUEST_PKG100);
    }

    /**
     * Both are boxed from int, so this form always sends the pair together. Neither constructor
     * can set only one of them.
     */
    public RequestRDSPkg100(String codes, String verify, int sortid, int sort) {
        super(codes, verify);
        this.sortid = sortid;
        this.sort = sort;
        setStext(RDSPkgTypeMethods.RDS_REQUEST_PKG100);
    }
}
