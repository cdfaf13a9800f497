/*
 * Builds the minute K-line query string stext for one stock, sent under the
 * RDS_Method_StockMinuteKLine package type. Both constructors store every argument before calling
 * setStext, because the string is concatenated from the fields as they are at that moment. Only
 * the second constructor supplies a period, which switches to the longer form carrying useperiod
 * and period.
 */
package com.velverio.market.service.stockSocket.request;

import android.text.TextUtils;

import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.utils.LogUtil;
import com.velverio.market.service.stockSocket.config.RDSPkgTypeMethods;

public class RequestRDSKlineMinute extends BaseRDSRequestBean {

    public int min;
    public String end;
    public String endmin;
    public String count;

    /**
     * 1小时线    "103",   30分钟线   "102",          15分钟线   "101",            5分钟线  "100",      1分钟线 "0",
     */
    public String period;//时间穿插周期
    public int useperiod = 0;//0:不使用穿插 1：使用穿插


    @Override
    public void setStext(String funName) {
        // Without a period, useperiod is left out too. Null string fields are concatenated as the
        // text null; for example, a null count gives &count=null.
        if (TextUtils.isEmpty(period)) {
            stext = "RDS.do?pkgtype=" + funName + "&code=" + stockCode + "&min=" + min + "&end=" + end
                    + "&endmin=" + endmin + "&count=" + count + "&vunit=" + vunit;
        } else {
            stext = "RDS.do?pkgtype=" + funName + "&code=" + stockCode + "&useperiod=" + useperiod
                    + "&period=" + period + "&min=" + min + "&end=" + end
                    + "&endmin=" + endmin + "&count=" + count + "&vunit=" + vunit;
        }
    }

    public RequestRDSKlineMinute(String stockCode, String verify, int min, String end, String endmin, String count) {
        super(stockCode, verify);
        this.min = min;
        this.end = end;
        this.endmin = endmin;
        this.count = count;
        // vunit becomes 1 for codes that ReportBase.isSHKeChuangStockCode accepts, and it must be
        // set before setStext reads it.
        if (ReportBase.isSHKeChuangStockCode(stockCode))
            vunit = 1;
        LogUtil.i("5ri", end);
        setStext(RDSPkgTypeMethods.RDS_Method_StockMinuteKLine);
    }

    public RequestRDSKlineMinute(String stockCode, int useperiod, String period, String verify, int min, String end, String endmin, String count) {
        super(stockCode, verify);
        this.useperiod = useperiod;
        this.period = period;
        this.min = min;
        this.end = end;
        this.endmin = endmin;
        this.count = count;
        if (ReportBase.isSHKeChuangStockCode(stockCode)) {
            vunit = 1;
        }
        setStext(RDSPkgTypeMethods.RDS_Method_StockMinuteKLine);
    }

}
