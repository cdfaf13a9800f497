/*
 * One entry of ResponseMergeList.list; public fields, strings null and isA and sipo 0 until set.
 */
package com.evdevan.comm.service.configService.bean;

public class BeanMergeList {
    public String bo;
    public String bp;
    public String cn;
    public String customname;
    public int isA;
    public String market;
    public int sipo;
    public String trade;
    public String tradeNo;
}
