/*
 * Extends BaseResponseBean with one string payload, data, which callers can read directly or
 * through its getter and setter.
 */
package com.velverio.market.service.newsStockService.response;

import com.evdevan.comm.http.BaseResponseBean;

public class ResponseRoadShowUrlKey extends BaseResponseBean {
    public String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
