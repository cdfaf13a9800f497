package com.fennoto.module.dataservice.http.response;

/** The account's quote clicks: result, clicks used and left, recharges. */
public class TradeClickNumInfo {
    public String result;
    public String errMsg;
    public String click;
    public String count;
    public String ClickedCount;
    public String Recharge;
    public String M_Stream;
}
