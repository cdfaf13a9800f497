/*
 * IPEV price and volume, both text and null until set.
 */
package com.evdevan.comm.service.reportService.stockdata;

public class IPEVInfo {
    public String price;
    public String volume;
}
