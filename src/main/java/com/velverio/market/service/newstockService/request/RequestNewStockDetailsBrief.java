/*
 * Request body holding one string, code, set by the constructor and passed on unchecked.
 */
package com.velverio.market.service.newstockService.request;

/**
 * 新股详情查询
 */
public class RequestNewStockDetailsBrief {
    public String code;

    public RequestNewStockDetailsBrief(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
