package com.velverio.market.service.market.response;

import java.util.List;

/**
 * A stock's short selling, a day a row (/jybapp/F10Service/GetBriefShortSell: GET code, pageIndex,
 * pageSize), newest first: the day, the shares sold short and their value, their part of the day's
 * turnover (%), the day's volume and turnover.
 */
public class GetBriefShortSellBean {
    public List<DataBean> data;

    public static class DataBean {
        public String issuerdate;
        public String shares;
        public String amount;
        public String amountRatio;
        public String volume;
        public String turnover;
    }
}
