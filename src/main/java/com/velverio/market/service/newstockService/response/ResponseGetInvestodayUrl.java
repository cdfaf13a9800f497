/*
 * Carries one String in data beyond BaseResponseBean's fields; getData and setData read and write
 * it directly.
 */
package com.velverio.market.service.newstockService.response;

import com.evdevan.comm.http.BaseResponseBean;

/**
 * HKIPO 打新地址
 */
public class ResponseGetInvestodayUrl extends BaseResponseBean {
    public String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
