package com.ixnelia.quotes.stock.finance.model.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.ArrayList;

/** Reply of /jybapp/F10Service/GetFinanceDetailNew with type 0: the detail table's rows. */
public class ResponseFinanceDetailNewAll extends BaseResponseBean {

    public ArrayList<ResponseFinanceDetailKeyValuesBean> data;
}
