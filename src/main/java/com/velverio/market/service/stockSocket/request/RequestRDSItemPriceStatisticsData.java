/*
 * Builds the price-distribution query for one stock. It can take a panhou value, which is sent
 * only when one is given.
 */
package com.velverio.market.service.stockSocket.request;

import com.velverio.market.service.stockSocket.config.RDSPkgTypeMethods;

/**
 * 分价统计
 */
public class RequestRDSItemPriceStatisticsData extends BaseRDSRequestBean {

    /**
     * Null means the key is left out. The two-argument constructor always leaves it null.
     */
    public String panhou;

    @Override
    public void setStext(String funName) {
        setLang();
        StringBuilder sb = new StringBuilder("RDS.do?pkgtype=").append(funName);
        sb.append("&code=").append(stockCode);
        if (panhou != null) sb.append("&panhou=").append(panhou);
        sb.append("&lang=").append(lang);
        stext = sb.toString();
    }

    /**
     * Query: pkgtype, code, then lang, with no panhou key.
     */
    public RequestRDSItemPriceStatisticsData(String code, String verify) {
        super(code, verify);
        setStext(RDSPkgTypeMethods.RDS_METHOD_ITEMPRICESTATISTICSDATA);
    }

    /**
     * A non-null panhou, for example "1", adds &panhou=1 between the code and the language.
     */
    public RequestRDSItemPriceStatisticsData(String code, String panhou, String verify) {
        super(code, verify);
        this.panhou = panhou;
        setStext(RDSPkgTypeMethods.RDS_METHOD_ITEMPRICESTATISTICSDATA);
    }
}
