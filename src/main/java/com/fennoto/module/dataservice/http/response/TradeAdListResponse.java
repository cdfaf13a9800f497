package com.fennoto.module.dataservice.http.response;

/** The trade page's banners. */
public class TradeAdListResponse {
    public String result;
    public String msg;
    public Object data;
}
