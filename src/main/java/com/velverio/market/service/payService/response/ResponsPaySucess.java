package com.velverio.market.service.payService.response;

import com.evdevan.comm.http.BaseResponseBean;

/** The pay server's answer to a finished payment (/Pay/PaySuccee): the order's state and serial number. */
public class ResponsPaySucess extends BaseResponseBean {
    public DataBean data;

    public static class DataBean {
        /** 10, 20 and 200 mean paid. */
        public int OrderState;
        public String OrderSN;
    }
}
