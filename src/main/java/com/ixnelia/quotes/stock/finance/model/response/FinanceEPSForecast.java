package com.ixnelia.quotes.stock.finance.model.response;

import com.evdevan.comm.http.BaseResponseBean;

/** Reply of /jybapp/F10Service/GetFinanceEPSForecast: a US stock's earnings-per-share forecast. */
public class FinanceEPSForecast extends BaseResponseBean {

    public Object data;
}
