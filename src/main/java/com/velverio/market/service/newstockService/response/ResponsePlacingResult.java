/*
 * Holds a placing-result reply. Its one payload is data, which stays null until set, and whose
 * rate stays a string, so callers parse it and handle null or empty text.
 */
package com.velverio.market.service.newstockService.response;

import com.evdevan.comm.http.BaseResponseBean;

/**
 * 配售结果
 */
public class ResponsePlacingResult extends BaseResponseBean {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        public String rate;

        public DataBean() {
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }
    }
}
