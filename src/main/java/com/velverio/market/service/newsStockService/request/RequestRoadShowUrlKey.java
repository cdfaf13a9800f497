/*
 * Request body holding one public date string, set by the constructor or setDate and returned
 * unchanged.
 */
package com.velverio.market.service.newsStockService.request;

/**
 * 路演地址 key 查询
 */
public class RequestRoadShowUrlKey {
    public String date;

    public RequestRoadShowUrlKey(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
