package com.ixnelia.quotes.stock.bean;

import com.evdevan.comm.http.BaseResponseBean;

/**
 * The CCASS delivery list of a new stock (/jybapp/F10Service/CcassDeliveryList); the broker
 * tracking view reads only how many rows it has, to show its CCASS delivery entry.
 */
public class MarginCcassBean extends BaseResponseBean {

    public DataBean data;

    public static class DataBean {
        public int total;
    }
}
