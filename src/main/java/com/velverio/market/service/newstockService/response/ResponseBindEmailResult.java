/*
 * Extends BaseResponseBean with data typed as a Gson JsonElement, so an object, array, primitive
 * or JSON null all fit, and callers must check which kind arrived.
 */
package com.velverio.market.service.newstockService.response;

import com.evdevan.comm.http.BaseResponseBean;
import com.google.gson.JsonElement;

public class ResponseBindEmailResult extends BaseResponseBean {
    public com.google.gson.JsonElement data;

    public com.google.gson.JsonElement getData() {
        return data;
    }

    public void setData(com.google.gson.JsonElement data) {
        this.data = data;
    }
}
