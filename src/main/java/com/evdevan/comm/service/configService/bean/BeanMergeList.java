package com.evdevan.comm.service.configService.bean;

public class BeanMergeList {
    public String bo;
    public String bp;
    public float cn;
    public String customname;
    public float isA;
    public String market;
    public int sipo;
    public String trade;
    public String tradeNo;
}
