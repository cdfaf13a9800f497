package com.evdevan.comm.service.reportService.stockdata;

public class VCMInfo {
    public String end;
    public String flag;
    public String lower;
    public String price;
    public String start;
    public String upper;
}
