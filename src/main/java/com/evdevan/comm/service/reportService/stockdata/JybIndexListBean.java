package com.evdevan.comm.service.reportService.stockdata;

/**
 * One index that a stock's static data relates it to (relation.jybindexlist): the index code and
 * its security type; the stock page asks the index quotes for each.
 */
public class JybIndexListBean {
    public String code;
    public String type;
}
