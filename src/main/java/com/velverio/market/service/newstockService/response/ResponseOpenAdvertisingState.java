package com.velverio.market.service.newstockService.response;

import com.evdevan.comm.http.BaseResponseBean;

/**
 * Reply of Config/GetOpenAdvertisement: the H5 page of the advertisement to open, if any.
 */
public class ResponseOpenAdvertisingState extends BaseResponseBean {
    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        public String JYBH5Url;

        public String getJYBH5Url() {
            return JYBH5Url;
        }
    }
}
