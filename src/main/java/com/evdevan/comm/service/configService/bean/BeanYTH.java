package com.evdevan.comm.service.configService.bean;

public class BeanYTH {
    public String bd;
    public String bo;
    public String bp;
    public String cc;
    public String cd;
    public String cn;
    public String companyId;
    public String ct;
    public String hl;
    public String ip;
    public String iu;
    public String jwl_url;
    public String mp;
    public String pn;
    public String ri;
    public String sv;
    public String tag;
    public String tel;
    public String trade_url;
}
