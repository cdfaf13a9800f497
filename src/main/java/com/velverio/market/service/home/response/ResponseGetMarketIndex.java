/*
 * Wraps a reply whose data is left as a raw Gson JsonElement tree; whoever reads it must check its
 * kind before extracting values.
 */
package com.velverio.market.service.home.response;

import com.evdevan.comm.http.BaseResponseBean;
import com.google.gson.JsonElement;

public class ResponseGetMarketIndex extends BaseResponseBean {
    public com.google.gson.JsonElement data;

    public com.google.gson.JsonElement getData() {
        return data;
    }

    public void setData(com.google.gson.JsonElement data) {
        this.data = data;
    }
}
