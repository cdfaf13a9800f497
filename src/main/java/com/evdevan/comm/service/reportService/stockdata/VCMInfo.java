/*
 * Holds start and end as ints and flag, lower, price and upper as strings.
 */
package com.evdevan.comm.service.reportService.stockdata;

public class VCMInfo {
    public int end;
    public String flag;
    public String lower;
    public String price;
    public int start;
    public String upper;
}
