/*
 * Holds data as a List of Integer values, stored and returned as the same list object, and null
 * until set.
 */
package com.velverio.market.service.newstockService.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

public class ResponseMsgSettingNew extends BaseResponseBean {
    public List<Integer> data;

    public List<Integer> getData() {
        return data;
    }

    public void setData(List<Integer> data) {
        this.data = data;
    }
}
