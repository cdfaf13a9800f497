/*
 * Response bean whose data is a single string; any codes it lists must be split by the reader.
 */
package com.velverio.market.service.home.response;

import com.evdevan.comm.http.BaseResponseBean;

public class ResponseHomeMarginListCodes extends BaseResponseBean {
    public String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
