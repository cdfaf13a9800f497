package com.ixnelia.quotes.stock.finance.model.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

/** Reply of /jybapp/F10Service/GetFinanceBoardMeetingNotifications: a stock's board meetings on results, one page. */
public class StockYeJiNoticeResponse extends BaseResponseBean {

    public List<Item> data;

    /** One notice: the report period, the meeting's purpose and its date (the server's field names). */
    public static class Item {
        public String Period;
        public String Purpose;
        public String BMDate;
    }
}
