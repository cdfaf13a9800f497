/*
 * Builds the stext query for the RDS_Method_OLTime package in one of three shapes, chosen by
 * constructor: code only, code with period, or code with period and an hsgtim value. A US code is
 * one whose first character is N. Such codes get &ext=2 whenever a period is sent, and they never
 * take the vunit override.
 */
package com.velverio.market.service.stockSocket.request;

import com.evdevan.comm.service.reportService.ReportBase;
import com.velverio.market.service.stockSocket.config.RDSPkgTypeMethods;

public class RequestRDSOLTime extends BaseRDSRequestBean {
    /**
     * 1小时线    "103",   30分钟线   "102",          15分钟线   "101",            5分钟线  "100",      1分钟线 "0",
     */
    String period;


    private String getUsExtParam() {
        return isUsStockCode() ? "&ext=2" : "";
    }

    @Override
    public void setStextNoLangWithVolUnit(String pkgType) {
        // vunit is forced to 1 only for non-US codes that ReportBase.isSHKeChuangStockCode
        // accepts.
        if (!isUsStockCode() && ReportBase.isSHKeChuangStockCode(stockCode)) {
            vunit = 1;
        }
        if (isEmpty(period)) {
            stext = "RDS.do?pkgtype=" + pkgType + "&code=" + stockCode + "&vunit=" + vunit;
        } else {

            // With a period set, the request asks for a fixed 400 points; for example, code N1
            // with period 100 ends with &ext=2&count=400 after the vunit value.
            stext = "RDS.do?pkgtype=" + pkgType + "&code=" + stockCode + "&period=" + period + "&vunit=" + vunit
                    + getUsExtParam() + "&count=400";
        }

    }

    /**
     * The boolean only selects this overload and is never read. The result equals the one-argument
     * form plus &cmptctrl=usnight.
     */
    public void setStextNoLangWithVolUnit(String pkgType, boolean isPeriod) {
        if (!isUsStockCode() && ReportBase.isSHKeChuangStockCode(stockCode)) {
            vunit = 1;
        }
        if (isEmpty(period)) {
            stext = "RDS.do?pkgtype=" + pkgType + "&code=" + stockCode + "&vunit=" + vunit;
        } else {

            stext = "RDS.do?pkgtype=" + pkgType + "&code=" + stockCode + "&period=" + period + "&vunit=" + vunit
                    + getUsExtParam() + "&count=400&cmptctrl=usnight";
        }

    }

    private boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    private boolean isUsStockCode() {
        return !isEmpty(stockCode) && stockCode.charAt(0) == 'N';
    }


    public void setStextNoLangWithVolUnit(String pkgType, String hsgtim) {
        if (!isUsStockCode() && ReportBase.isSHKeChuangStockCode(stockCode)) {
            vunit = 1;
        }
        if (isEmpty(hsgtim)) {
            // period is appended in both branches with no emptiness check, so a null period is
            // written as the text null.
            stext = "RDS.do?pkgtype=" + pkgType + "&code=" + stockCode + "&vunit=" + vunit + "&period=" + period + getUsExtParam();
        } else {

            stext = "RDS.do?pkgtype=" + pkgType + "&code=" + stockCode + "&period=" + period + "&vunit=" + vunit
                    + getUsExtParam() + "&hsgtim=" + hsgtim;
        }

    }

    public RequestRDSOLTime(String stockCode, String verify) {
        super(stockCode, verify);
        setStextNoLangWithVolUnit(RDSPkgTypeMethods.RDS_Method_OLTime);
    }

    public RequestRDSOLTime(String stockCode, String period, String verify, String hsgtim) {
        super(stockCode, verify);
        this.period = period;
        setStextNoLangWithVolUnit(RDSPkgTypeMethods.RDS_Method_OLTime, hsgtim);
    }

    public RequestRDSOLTime(String stockCode, String period, String verify) {
        super(stockCode, verify);
        this.period = period;
        // 15分钟周期额外请求美股夜盘数据
        boolean isPeriod = period.equals("101");
        if (isPeriod) {
            setStextNoLangWithVolUnit(RDSPkgTypeMethods.RDS_Method_OLTime, isPeriod);
            return;
        }
        setStextNoLangWithVolUnit(RDSPkgTypeMethods.RDS_Method_OLTime);
    }


}
