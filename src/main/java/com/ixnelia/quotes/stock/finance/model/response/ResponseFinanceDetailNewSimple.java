package com.ixnelia.quotes.stock.finance.model.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.ArrayList;

/** Reply of /jybapp/F10Service/GetFinanceDetailNew with type 1: a statement's summary by report. */
public class ResponseFinanceDetailNewSimple extends BaseResponseBean {

    public ArrayList<FinanceChartSimpleData> data;
}
