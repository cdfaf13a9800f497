/*
 * Builds the K-line query string stext for one stock under RDS_Method_StockInfoKline; the comment
 * above the fields explains what the parameters mean. Each constructor copies its arguments into
 * fields and adjusts vunit before building the string, because both builders read the fields at
 * call time. The nine-argument constructor puts hsgtmr into the query when it is given one.
 */
package com.velverio.market.service.stockSocket.request;

import com.evdevan.comm.service.reportService.ReportBase;
import com.velverio.market.service.stockSocket.config.RDSPkgTypeMethods;

import unnamed.TextUtil;

public class RequestRDSKlineTime extends BaseRDSRequestBean {

    /**
     * start    开始日期（格式不限
     * <p>
     * type    on 开盘成交   去掉type 分时后的末尾点补齐
     * cl 去除异常数据    不加该参数，他会把那些null值补全
     * <p>
     * power     0  不复权               1  前复权
     * <p>
     * ext       ext=2  历史TMA  ext=3   加权平均。当前时间小于当日收盘时间，历史TMA，
     * 当前时间是大于收盘时间,加权平均
     * <p>
     * cnt       cnt 若start有值，end为空，从start开始向后取cnt个数据；
     * 若start为空，end有值，从end开始向前取cnt个数据；
     * 若start和end均有值，从start开始向后取数据，直到end或cnt个数据为止。
     * <p>
     * end       end 结束日期（格式不限
     */

    public String type;
    public String power;
    public String start;
    public String end;
    public String count;
    public String ext;

    public RequestRDSKlineTime(String stockCode, String verify, String type, String power, String ext, String start, String end, String count, String hsgtmr) {
        super(stockCode, verify);
        this.type = type;
        this.power = power;
        this.ext = ext;
        this.start = start;
        this.end = end;
        this.count = count;
        if (ReportBase.isSHKeChuangStockCode(stockCode))
            vunit = 1;
        // When TextUtil.isEmpty reports hsgtmr as empty, the plain form is used, so an empty
        // hsgtmr gives the same string as the eight-argument constructor.
        if (TextUtil.isEmpty(hsgtmr))
            setKlineStext(RDSPkgTypeMethods.RDS_Method_StockInfoKline);
        else
            setKlineStext1(RDSPkgTypeMethods.RDS_Method_StockInfoKline, hsgtmr);
    }

    public void setKlineStext(String funName) {
        // Null fields are written as the text null; for example, a null start gives &start=null.
        stext = "RDS.do?pkgtype=" + funName
                + "&code=" + stockCode + "&start=" + start + "&power=" + power
                + "&type=" + type + "&ext=" + ext + "&count=" + count + "&end=" + end + "&vunit=" + vunit;
    }

    /**
     * Same as setKlineStext, except that hsgtmr is inserted right after code; every other
     * parameter, vunit included, keeps the same order.
     */
    public void setKlineStext1(String funName, String hsgtmr) {
        stext = "RDS.do?pkgtype=" + funName
                + "&code=" + stockCode + "&hsgtmr=" + hsgtmr + "&start=" + start + "&power=" + power
                + "&type=" + type + "&ext=" + ext + "&count=" + count + "&end=" + end + "&vunit=" + vunit;
    }

    public RequestRDSKlineTime(String stockCode, String verify, String type, String power, String ext, String start, String end, String count) {
        super(stockCode, verify);
        this.type = type;
        this.power = power;
        this.ext = ext;
        this.start = start;
        this.end = end;
        this.count = count;
        if (ReportBase.isSHKeChuangStockCode(stockCode))
            vunit = 1;
        setKlineStext(RDSPkgTypeMethods.RDS_Method_StockInfoKline);
    }
}
