package com.ixnelia.quotes.stock.finance.model.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

/** Reply of /jybapp/F10Service/GetFinanceEPSForecast: a US stock's earnings-per-share forecast. */
public class FinanceEPSForecast extends BaseResponseBean {

    public List<DataDTO> data;

    /** One fiscal quarter: its forecast and reported EPS, with flags saying which of them is held. */
    public static class DataDTO {
        public String fiscalQuarterEnding;
        public Double epsForecast;
        public Double eps;
        public int isEpsForecast;
        public int isEPS;
        public String ReportCurrency;
    }
}
