/*
 * Holds the fund list answer as a read-only list of rows, each giving only its fund ticker.
 */
package com.ixnelia.quotes.ark.bean;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

/** Answer of /arkTracking/ark/GetArkFundList: the ARK funds by ticker. */
public class ResponseFundList extends BaseResponseBean {
    private List<DataBean> data;

    /**
     * Null until the answer fills it.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String ticker;

        public String getTicker() {
            return ticker;
        }
    }
}
