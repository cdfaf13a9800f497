/*
 * Pairs a multi-day ResponseReportAndOL with a float close price; both are private and set only in
 * the constructor, and the two reply getters return the same object.
 */
package com.evdevan.comm.service.reportService.response;

import com.evdevan.comm.service.response.Response;

/**
 * Several days of time-share data together with the close price of the fifth day back.
 */
public class ResponseStockNDayOLData extends Response {
    private ResponseReportAndOL nDaysResponseReportAndOL;
    private float close5FSPrice;

    /**
     * Neither argument is checked, so a null reply is stored and handed back as is.
     */
    public ResponseStockNDayOLData(ResponseReportAndOL nDaysResponseReportAndOL, float close5FSPrice) {
        this.nDaysResponseReportAndOL = nDaysResponseReportAndOL;
        this.close5FSPrice = close5FSPrice;
    }

    public ResponseReportAndOL getnDaysResponseReportAndOL() {
        return nDaysResponseReportAndOL;
    }

    public ResponseReportAndOL getResponseReportAndOL() {
        return nDaysResponseReportAndOL;
    }

    public float getClose5FSPrice() {
        return close5FSPrice;
    }
}
