package com.ixnelia.quotes.stock.bean;

import com.evdevan.comm.http.BaseResponseBean;

/**
 * Answer of /shareholder/institutionSummary (POST {"institutionId"}), written for the HK
 * shareholder page (stands in no first-commit file): the institution's last monthly report
 * (month "yyyyMM", revision date "yyyy-MM-dd"), the holdings' value and stock count, the value's
 * change against the month before and its percent, and how many stocks it added to, reduced,
 * newly bought and cleared (the fields HKShareHolderTrackViewModel and US13FHoldChangeView read).
 */
public class ResponseHKShareHolderPageInfo extends BaseResponseBean {
    public Data data;

    public static class Data {
        public OutVo starHomePageVoOut;

        public OutVo getStarHomePageVoOut() {
            return starHomePageVoOut;
        }

        public static class OutVo {
            public String publishMonth;
            public String modifyTime;
            public String value;
            public String numberTotal;
            public String valueChange;
            public String valueChangePercent;
            public String increaseQty;
            public String reduceQty;
            public String buildQty;
            public String clearQty;

            public String getPublishMonth() { return publishMonth; }
            public String getModifyTime() { return modifyTime; }
            public String getValue() { return value; }
            public String getNumberTotal() { return numberTotal; }
            public String getValueChange() { return valueChange; }
            public String getValueChangePercent() { return valueChangePercent; }
            public String getIncreaseQty() { return increaseQty; }
            public String getReduceQty() { return reduceQty; }
            public String getBuildQty() { return buildQty; }
            public String getClearQty() { return clearQty; }
        }
    }
}
