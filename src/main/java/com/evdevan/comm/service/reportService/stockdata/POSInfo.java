/*
 * Seven public String fields with no logic; each stays null until assigned.
 */
package com.evdevan.comm.service.reportService.stockdata;

public class POSInfo {
    public String dir;
    public String flag;
    public String lower;
    public String price;
    public String stockCode;
    public String turnover;
    public String upper;
}
