package com.evdevan.comm.event;

/** Posted when the user leaves a trade-ring (chat room) page: its application id and stock code. */
public class FinshJYQH5Event {
    private final String applicationId;
    private final String stockCode;

    public FinshJYQH5Event(String applicationId, String stockCode) {
        this.applicationId = applicationId;
        this.stockCode = stockCode;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getStockCode() {
        return stockCode;
    }
}
