package com.ixnelia.quotes.stock.finance.model.response;

import com.evdevan.comm.http.BaseResponseBean;

/** Reply of /jybapp/F10Service/GetFinanceRevenueComponent: the revenue by business. */
public class StockFinanceMainBusinessResponse extends BaseResponseBean {

    public DataBean data;

    public static class DataBean {
    }
}
